package ad.common;

/**
 * Shared between the download thread and its callers, hence the volatile fields. Constructor
 * arguments are not stored.
 */
public final class DownloadRequest {
    public volatile long totalBytes = 0L;
    public volatile long downloadedBytes = 0L;
    public volatile boolean paused = false;
    public volatile boolean running = false;

    public DownloadRequest(String url, String directory, String fileName) {
    }
}
