package ad.common;

/**
 * Shared between the download thread and its callers, hence the volatile fields. The file at url
 * is saved as fileName in directory.
 */
public final class DownloadRequest {
    public volatile long totalBytes = 0L;
    public volatile long downloadedBytes = 0L;
    public volatile boolean paused = false;
    public volatile boolean running = false;
    public final String url;
    public final String directory;
    public final String fileName;

    public DownloadRequest(String url, String directory, String fileName) {
        this.url = url;
        this.directory = directory;
        this.fileName = fileName;
    }
}
