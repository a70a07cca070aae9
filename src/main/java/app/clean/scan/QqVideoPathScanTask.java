/*
 * Puts one scan of a path inside an Observable source; the empty string only marks that the scan
 * has finished.
 */
package app.clean.scan;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Runs scanVideos on the path, then emits one empty string and completes.
 */
public class QqVideoPathScanTask implements ObservableOnSubscribe<String> {

    public final String path;
    public final QqVideoScanner qqVideoScanner;

    public QqVideoPathScanTask(QqVideoScanner qqVideoScanner, String path) {
        this.qqVideoScanner=qqVideoScanner;
        this.path=path;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        // If scanVideos throws, the exception escapes subscribe and reaches the subscriber as an
        // error, so nothing is emitted.
        qqVideoScanner.scanVideos(path);
        e.onNext("");
        e.onComplete();
    }
}
