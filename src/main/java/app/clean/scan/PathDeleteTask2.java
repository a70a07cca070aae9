package app.clean.scan;

import app.clean.task.CleanRequest;
import app.clean.task.DeleteTaskListener;

/**
 * Runs scanVideos on the path, then emits one empty string and completes.
 */
public class PathDeleteTask2 implements DeleteTaskListener<String> {

    public final String path;
    public final QqVideoScanner qqVideoScanner;

    public PathDeleteTask2(QqVideoScanner qqVideoScanner, String path) {
        this.qqVideoScanner=qqVideoScanner;
        this.path=path;
    }

    @Override
    public void subscribe(CleanRequest<String> e) throws Exception {
        qqVideoScanner.scanVideos(path);
        e.onNext("");
        e.onComplete();
    }
}
