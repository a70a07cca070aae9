/*
 * Pairs a download service with the task configuration it runs, as a callback object. Both
 * references are set once in the constructor and stay final.
 */
package app.download;

import task.DownloadTaskConfig;

import ad.common.DownloadCallback;

import com.beizi.ad.DownloadService;

public class DownloadContext implements DownloadCallback {

    public final DownloadService downloadService;

    public final DownloadTaskConfig taskConfig;

    public DownloadContext(DownloadService downloadService, DownloadTaskConfig taskConfig) {
        this.downloadService = downloadService;
        this.taskConfig = taskConfig;
    }
}
