/*
 * Tracks whether one fragment is visible to the user and reports each real change to its listener.
 * It can also pass the new value down to child fragments that implement UserVisibilityListener.
 */
package app.visibility;

import androidx.fragment.app.Fragment;

import app.util2.AppUtils;

/**
 * 当前Fragment是否对用户可见
 *
 */


public final class UserVisibilityTracker {

    public final Fragment fragment;
    public final UserVisibilityListener listener;
    public boolean firstTime;
    /**
     * Starts false, so a first call to setUserVisible(false) reports nothing.
     */
    public boolean userVisible;

    public UserVisibilityTracker(Fragment fragment, UserVisibilityListener iUserVisible) {
        AppUtils.checkNotNullParam(fragment, "fragment");
        AppUtils.checkNotNullParam(iUserVisible, "iUserVisible");
        this.fragment = fragment;
        this.listener = iUserVisible;
        this.firstTime = true;
    }

    /**
     * Repeated calls with the same value are ignored. Children are notified only when notifyChild
     * is true and the fragment is added, because getChildFragmentManager throws if the fragment is
     * not attached.
     */
    public final void setUserVisible(boolean visible, boolean notifyChild) {
        if (userVisible != visible) {
            userVisible = visible;
            listener.onUserVisibilityChanged(visible);
            if (notifyChild && fragment.isAdded()) {
                Iterable fragments = fragment.getChildFragmentManager().getFragments();
                AppUtils.checkNotNullMessage(fragments, "fragment.childFragmentManager.fragments");
                for (Object next : fragments) {
                    // This local shadows the field. Children that do not implement the listener
                    // interface become null and are skipped.
                    Fragment fragment = (Fragment) next;
                    if (!(fragment instanceof UserVisibilityListener)) {
                        fragment = null;
                    }
                    UserVisibilityListener userVisible2 = (UserVisibilityListener) fragment;
                    if (userVisible2 != null) {
                        // Children get the parent callback, not onUserVisibilityChanged, and each
                        // child decides its own visibility from it.
                        userVisible2.onParentUserVisibilityChanged(this.userVisible);
                    }
                }
            }
        }
    }

}
