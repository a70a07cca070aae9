package app.clean.scan;

import java.util.List;

import disposable.Disposable;
import reactive.Observer2;

/**
 * Hands delFiles to the view when the delete task signals. The emitted string, errors and
 * completion are ignored.
 */
public class VideoDeleteCallback implements Observer2<String>{
    public final List delFiles;
    public final WxCameraVideoScanner presenter;

    public VideoDeleteCallback(WxCameraVideoScanner presenter, List delFiles) {
        this.presenter=presenter;
        this.delFiles=delFiles;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        presenter.view.updateDelFileView(delFiles);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
    }
}
