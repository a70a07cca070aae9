package app.clean.scan;

import operators.CleanCallbacks;
import reactive.CleanRequest;
import reactive.DeleteTaskListener;

/**
 * Rescans videoPath on the presenter, then emits a single empty string. The value carries no data
 * and only signals that the scan has finished.
 */
public class VideoRefreshTask implements DeleteTaskListener<String> {
    public final String videoPath;
    public final WxCameraVideoScanner presenter;
    public VideoRefreshTask(WxCameraVideoScanner presenter,String videoPath) {
        this.presenter=presenter;
        this.videoPath=videoPath;
    }
    @Override
    public void subscribe(CleanRequest<String> emitter) throws Exception {
        presenter.scanDirectory(videoPath);
        ((CleanCallbacks.Emitter<String>) emitter).onNext("");
        ((CleanCallbacks.Emitter<String>) emitter).onComplete();
    }
}
