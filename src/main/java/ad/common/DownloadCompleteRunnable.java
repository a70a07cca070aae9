/*
 * Runs on the main thread once a download finishes and reports the end of the task to the download
 * service.
 */
package ad.common;

import app.download.DownloadContext;

import android.content.Context;

import com.beizi.ad.DownloadService;

import java.io.File;
import java.util.HashMap;
import java.util.Objects;

public class DownloadCompleteRunnable implements Runnable {
    public final FileDownloader downloader;

    public DownloadCompleteRunnable(FileDownloader downloader, File file) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        // Without a listener there is no service to tell, so completion is silently dropped.
        if (downloader.listener != null) {
            DownloadContext downloadContext = (DownloadContext) downloader.listener;
            HashMap<String, Boolean> map = downloadContext.downloadService.OooOOO;
            // Throws before the map is touched if the task has no config.
            Objects.requireNonNull(downloadContext.taskConfig);
            // The downloaded URL is recorded as no longer active in the service's per-URL map
            // before the service call that follows.
            map.put(downloader.request.url, Boolean.FALSE);
            Context applicationContext = downloadContext.downloadService.getApplicationContext();
            DownloadService.OooO0OO(downloadContext.downloadService, applicationContext, -1L, downloadContext.taskConfig);
        }
    }
}
