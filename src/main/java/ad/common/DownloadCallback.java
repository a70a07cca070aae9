package ad.common;

/**
 * What FileDownloader reports to; the download context of the service implements it.
 */
public interface DownloadCallback {
}
