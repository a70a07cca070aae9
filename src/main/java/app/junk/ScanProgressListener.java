/*
 * Scan callback for JunkScanModel. Each found size is added to totalSize on the calling thread
 * before a runnable is posted to the model's Handler; paths are ignored.
 */
package app.junk;

import app.clean.util.JunkScanner;

public class ScanProgressListener implements JunkScanner.ScanCallback {
    public final JunkScanModel model;

    public ScanProgressListener(JunkScanModel model) {
        this.model = model;
    }

    @Override
    public void onSizeFound(long size) {
        model.totalSize += size;
        // 切回主线程处理
        model.handler.post(new androidx.core.widget.ProgressUiRunnable(this, 4));
    }

    @Override
    public void onScanPath(String path) {
    }
}
