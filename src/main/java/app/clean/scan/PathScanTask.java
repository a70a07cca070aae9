/*
 * Runs FileScanner.scanDirectory on the subscribing thread, then emits one empty string and
 * completes. RxJava's create turns any exception thrown by the scan into onError.
 */
package app.clean.scan;

import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

public class PathScanTask implements FlowableOnSubscribe<String> {
    public final String path;
    public final FileScanner fileScanner;

    public PathScanTask(FileScanner fileScanner, String path) {
        this.fileScanner=fileScanner;
        this.path=path;
    }

    @Override
    public void subscribe(FlowableEmitter<String> e) throws Exception {
        fileScanner.scanDirectory(path);
        e.onNext("");
        e.onComplete();
    }
}
