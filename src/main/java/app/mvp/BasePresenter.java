/*
 * Presenter contract: attachView takes a BaseView, and detachView follows.
 */
package app.mvp;

public interface BasePresenter {

    void attachView(BaseView view);

    void detachView();
}
