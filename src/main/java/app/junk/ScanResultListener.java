/*
 * Scan callback for JunkScanPresenter that posts each scanned path and found size to the
 * presenter's main-looper Handler. Each size is added to totalSize on the calling thread before
 * posting.
 */
package app.junk;

import app.clean.util.JunkScanner;

import app.dispatch.FilePathRunnable;

public class ScanResultListener implements JunkScanner.ScanCallback {
    public final JunkScanPresenter presenter;

    public ScanResultListener(JunkScanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onScanPath(String path) {
        presenter.handler.post(new FilePathRunnable(this, path, 1));
    }

    @Override
    public void onSizeFound(long size) {
        presenter.totalSize += size;
        // 切回主线程处理
        presenter.handler.post(new androidx.core.widget.ProgressUiRunnable(this, 5));
    }
}
