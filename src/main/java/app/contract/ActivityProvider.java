/*
 * Extends BaseView so a view can hand out its hosting Activity.
 */
package app.contract;

import android.app.Activity;

import app.mvp.BaseView;

public interface ActivityProvider extends BaseView {
    /**
     * 返回Activity
     *
     * @return Activity
     */
    Activity getActivity();
}
