package wxscan;

/**
 * Waits until every kind's scan is done, then ends the scan and tells its callback; a cancelled
 * scan ends with no word.
 */
public class ScanTimerRunnable implements Runnable {

    public final WxScanner scanner;

    public ScanTimerRunnable(WxScanner scanner) {
        this.scanner = scanner;
    }

    @Override
    public void run() {
        while (!scanner.allFinished()) {
            if (scanner.cancelled) {
                return;
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
        scanner.finishScan();
        if (scanner.callback != null) {
            scanner.callback.emitDefaultSize();
        }
    }
}
