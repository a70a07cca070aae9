package app.clean.scan;

import app.clean.task.Emitter;
import app.clean.task.EmitterSource;

/**
 * Scans path into the scanner's buckets when subscribed, then emits one empty string and
 * completes.
 */
public class PathScanTask implements EmitterSource<String> {
    public final String path;
    public final FileScanner fileScanner;

    public PathScanTask(FileScanner fileScanner, String path) {
        this.fileScanner=fileScanner;
        this.path=path;
    }

    @Override
    public void subscribe(Emitter<String> e) throws Exception {
        fileScanner.scanDirectory(path);
        e.onNext("");
        e.onComplete();
    }
}
