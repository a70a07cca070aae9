package app.clean.scan;

import disposable.Disposable;
import reactive.Observer2;

/**
 * Forwards copy percentages to the view. The stored disposable lets VideoCopyTask2 cancel the run
 * when a copy fails.
 */
public class VideoSaveCallback implements Observer2<Integer> {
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
