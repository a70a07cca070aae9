/*
 * Rescans videoPath through the presenter's scanDirectory on the subscribing thread, then emits
 * one empty string and completes. The scan's results live in the presenter, not in the emitted
 * value.
 */
package app.clean.scan;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class VideoRefreshTask implements ObservableOnSubscribe<String> {
    public final String videoPath;
    public final WxCameraVideoScanner presenter;
    public VideoRefreshTask(WxCameraVideoScanner presenter,String videoPath) {
        this.presenter=presenter;
        this.videoPath=videoPath;
    }
    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        presenter.scanDirectory(videoPath);
        emitter.onNext("");
        emitter.onComplete();
    }
}
