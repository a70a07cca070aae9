/*
 * Each emitted item makes QqVideoScanner compute sizes for its titles, then pushes those titles to
 * the attached QQVideoFragment.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.QQVideoFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class QqVideoObserver implements Observer<String> {

    public final QqVideoScanner presenter;

    public QqVideoObserver(QqVideoScanner scanner) {
        presenter = scanner;
    }

    @Override
    public void onNext(String applicationContext) {
        presenter.computeSizes(presenter.titles);
        ((QQVideoFragment) presenter.attachedView).updateImgCamera(presenter.titles);

    }

    /**
     * Completion closes the loading dialog; an error shows what was found.
     */
    @Override
    public void onComplete() {
        ((QQVideoFragment) presenter.attachedView).cancelLoadingDialog();
    }

    @Override
    public void onError(Throwable th) {
        // onNext ignores its argument, so null works here: the fragment still gets the titles
        // gathered before the error, though the loading dialog is not closed.
        onNext(null);
    }

    @Override
    public void onSubscribe(Disposable v) {
    }

}
