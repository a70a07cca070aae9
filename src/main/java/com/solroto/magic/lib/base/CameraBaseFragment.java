/*
 * Turns resume and pause of a view-binding fragment into visibility callbacks. onResume marks the
 * fragment visible only when it is resumed, not hidden and its user-visible hint is set. It then
 * fires onVisible, followed by onVisibleFirst the first time or onVisibleExceptFirst after that.
 * onPause clears the flag and fires onInvisible. The flag stops repeated resumes or pauses from
 * firing duplicate callbacks.
 */
package com.solroto.magic.lib.base;

import androidx.viewbinding.ViewBinding;

import com.solroto.base.binding.BindingFragment;

/**
 * Fragment可见状态
 */
public abstract class CameraBaseFragment<B extends ViewBinding> extends BindingFragment<B> {
    /**
     * 是否第一次可见
     */
    private boolean mIsFragmentVisibleFirst = true;

    /**
     * Fragment是否可见
     */
    private boolean mIsFragmentVisible;

    public boolean isVisibleToUser() {
        return mIsFragmentVisible;
    }

    /**
     * 首次可见 回调一次
     */
    public void onVisibleFirst() {

    }

    /**
     * 非首次可见时 回调
     */
    public void onVisibleExceptFirst() {

    }

    /**
     * 每次可见时 回调
     */
    public void onVisible() {

    }

    /**
     * 不可见 回调
     */
    public void onInvisible() {

    }


    @Override
    public void onPause() {
        super.onPause();
        determineFragmentInvisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        determineFragmentVisible();
    }

    /**
     * 判断当前Fragment可见 注意isResumed()条件
     */
    private void determineFragmentVisible() {
        // Only onResume runs this check, so changing the hidden state or the visible hint alone
        // fires no callback.
        if (isResumed()
                && !isHidden()
                && getUserVisibleHint()
                && !mIsFragmentVisible) {
            mIsFragmentVisible = true;
            onVisible();
            // onVisible always fires before the first-or-later callback.
            if (mIsFragmentVisibleFirst) {
                mIsFragmentVisibleFirst = false;
                onVisibleFirst();
            } else {
                onVisibleExceptFirst();
            }
        }
    }

    /**
     * 判断Fragment在屏幕上不可见
     */
    private void determineFragmentInvisible() {
        if (mIsFragmentVisible) {
            mIsFragmentVisible = false;
            onInvisible();
        }
    }
}
