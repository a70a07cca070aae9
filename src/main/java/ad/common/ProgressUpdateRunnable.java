package ad.common;

/**
 * Posted on the main thread by FileDownloader with the current byte counts; run does nothing when
 * the downloader has no listener.
 */
public class ProgressUpdateRunnable implements Runnable {
    public final FileDownloader downloader;

    public ProgressUpdateRunnable(FileDownloader downloader, long downloadedBytes, long totalBytes) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        if (downloader.listener != null) {
            downloader.listener.getClass();
        }
    }
}
