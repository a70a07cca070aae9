/*
 * Declares a download listener interface that has no methods of its own.
 */
package app.download;

public interface DownloadListener2 {
}
