/*
 * Presenter that keeps the finish-screen activity passed to attachView and returns it from
 * getActivity, failing if no view was ever attached.
 */
package app.finish2;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

import app.finish.callback.ActionCallback;
import app.util2.AppUtils;

public final class NewCleanFinishPresenter implements BasePresenter {

    public NewCleanSecurityFinishPlusActivity view;
    public ActionCallback presenter;

    /**
     * Before attachView runs, the late-init helper is called; if it returns, throw null raises a
     * NullPointerException, so no path returns null.
     */
    public final NewCleanSecurityFinishPlusActivity getActivity() {
        if (this.view == null) {
            AppUtils.throwLateInit("view");
            throw null;
        } else {
            return this.view;
        }
    }

    @Override
    public void attachView(BaseView v) {
        // Any BaseView that is not this activity type makes the cast throw ClassCastException.
        view = (NewCleanSecurityFinishPlusActivity) v;
    }

    @Override
    public void detachView() {

    }
}
