package presenter;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

/**
 * Presenter of its screen; the screen does its work itself, so this only holds the view.
 */
public final class VirusLibraryUpdatePresenter implements BasePresenter {

    public BaseView view;

    @Override
    public void attachView(BaseView view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }
}
