/*
 * Callbacks for a fragment's own visibility to the user and for visibility changes passed down
 * from its parent.
 */
package app.visibility;

/**
 * 当前Fragment是否对用户可见
 *
 */
public interface UserVisibilityListener {

    void onUserVisibilityChanged(boolean visible);

    void onParentUserVisibilityChanged(boolean visible);

}
