package app.clean.scan;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * Forwards copy percentages to the view. The stored disposable lets VideoCopyTask2 cancel the run
 * when a copy fails.
 */
public class VideoSaveCallback implements Observer<Integer> {
    public final FileScanner presenter;

    public VideoSaveCallback(FileScanner presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.subscription = d;
    }

    @Override
    public void onNext(Integer integer) {
        presenter.view.copySuccess(integer);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        presenter.view.cancelLoadingDialog();
    }
}
