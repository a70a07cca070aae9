package app.clean.scan;

import app.clean.util.FileDeleter;
import reactive.CleanRequest;
import reactive.DeleteTaskListener;
import reactiveimpl.CleanCallbacks;

/**
 * Emits one two-element array with primary info first. The constructor argument is unused, and no
 * completion follows.
 */
public class DeviceInfoTask implements DeleteTaskListener<String[]> {

    public DeviceInfoTask(CacheSizeCalculator forwardingTarget) {
    }

    @Override
    public void run(CleanRequest<String[]> e) throws Exception {
        String[] info = new String[2];
        info[0] = FileDeleter.getPrimaryInfo();
        info[1] = FileDeleter.getSecondaryInfo();
        ((CleanCallbacks.RequestEmitter<String[]>) e).emit(info);
    }
}
