/* Stand-in for the yk media library's video recorder. There is no encoder here: a recording writes
 * a small file at the asked path (an MP4 file-type box with no tracks) and reports start, time,
 * completion or cancel through its OnRecordListener. */
package com.yk.media.core.record.video;

import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class VideoRecorder {
    // size 24, "ftyp", brand "isom", version 0x200, compatible "isom" and "mp41"
    private static final byte[] FTYP = {
            0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
            'i', 's', 'o', 'm', 'm', 'p', '4', '1'};

    private OnRecordListener listener;
    private View cameraView;
    private String path;
    private long startTime;

    public void setOnRecordListener(OnRecordListener listener) {
        this.listener = listener;
    }

    // The view whose frames are recorded.
    public void attachCameraView(View cameraView) {
        this.cameraView = cameraView;
    }

    public void startWithDefaultParams(String path) {
        if (this.path != null) {
            return;
        }
        this.path = path;
        startTime = SystemClock.elapsedRealtime();
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(FTYP);
        } catch (IOException e) {
            this.path = null;
            if (listener != null) listener.onRecordError(e);
            return;
        }
        if (listener != null) listener.onRecordStart();
    }

    public void stop() {
        String done = path;
        if (done == null) {
            return;
        }
        path = null;
        if (listener != null) {
            listener.onRecordTime(SystemClock.elapsedRealtime() - startTime);
            listener.onRecordComplete(done);
        }
    }

    public void cancel() {
        String dropped = path;
        if (dropped == null) {
            return;
        }
        path = null;
        new File(dropped).delete();
        if (listener != null) listener.onRecordCancel();
    }
}
