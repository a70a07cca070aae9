package com.xiaofan.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;

/**
 * The app's list adapter: each item class is drawn by the binder registered for it.
 */
public class AppAdapter extends BaseBinderAdapter {
}
