package wxscan;

/**
 * While the scan runs, tells its callback and listener where the totals stand, ten times a second.
 */
public class ScanProgressRunnable implements Runnable {

    public final WxScanner scanner;

    public ScanProgressRunnable(WxScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        while (!scanner.finished && !scanner.cancelled) {
            if (scanner.callback != null) {
                scanner.callback.refreshCacheSizes();
            }
            if (scanner.listener != null) {
                scanner.listener.onScanSize(WxScanner.totalSize);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
