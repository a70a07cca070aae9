package com.xiaofan.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;

import page.PageInterface;

/**
 * The app's list adapter: each item class is drawn by the binder registered for it.
 */
public class AppAdapter extends BaseBinderAdapter {
    private PageInterface pageInterface;

    /** The page that shows this list, if it set itself. */
    public PageInterface getPageInterface() {
        return pageInterface;
    }

    public void setPageInterface(PageInterface pageInterface) {
        this.pageInterface = pageInterface;
    }
}
