/*
 * Observer for the QQ image scan that refreshes the fragment's list on each emission and closes
 * its loading dialog on completion.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.QQImgFragment;

public class QqImgObserver implements io.reactivex.Observer {

    public final QqImgScanner presenter;

    public QqImgObserver(QqImgScanner presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // The emitted string is ignored; each item recomputes sizes for all titles before the
        // fragment redraws them.
        String s = (String)o;
        presenter.computeSizes(presenter.titles);
        ((QQImgFragment) presenter.attachedView).updateImgCamera(presenter.titles);
    }

    @Override
    public void onComplete() {
        ((QQImgFragment) presenter.attachedView).cancelLoadingDialog();
    }

    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {

    }

    /**
     * Errors are dropped, so the loading dialog closes only on completion.
     */
    @Override
    public void onError(Throwable e) {

    }
}
