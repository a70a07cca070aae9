package wxscan;

import com.solroto.clean.tool.wechat.bean.CleanWxEasyInfo;

import scanning.CacheStats;

/**
 * The WeChat cache scan: the entries and totals of each kind it finds, shared by its path tasks
 * (PathGroupScanTask) and the runnables that report on it and end it.
 */
public class WxScanner {

    /** Bytes found by the whole scan. */
    public static long totalSize;

    public static final CleanWxEasyInfo junkInfo = new CleanWxEasyInfo();
    public static final CleanWxEasyInfo tempInfo = new CleanWxEasyInfo();
    public static final CleanWxEasyInfo appletInfo = new CleanWxEasyInfo();
    public static final CleanWxEasyInfo momentsInfo = new CleanWxEasyInfo();
    public static final CleanWxEasyInfo emojiInfo = new CleanWxEasyInfo();
    public static final CleanWxEasyInfo chatImageInfo = new CleanWxEasyInfo();
    public static final CleanWxEasyInfo cameraImageInfo = new CleanWxEasyInfo();
    public static final CleanWxEasyInfo videoInfo = new CleanWxEasyInfo();
    public static final CleanWxEasyInfo voiceInfo = new CleanWxEasyInfo();
    public static final CleanWxEasyInfo receivedFileInfo = new CleanWxEasyInfo();
    public static final CleanWxEasyInfo downloadInfo = new CleanWxEasyInfo();

    public ScanListener listener;
    public CacheStats.Callback callback;
    public volatile boolean cancelled;
    public volatile boolean finished;

    /** Told the running total while the scan goes on. */
    public interface ScanListener {
        void onScanSize(long totalSize);
    }

    public WxScanner() {
        // The voice entries are the ones CacheStats.easyInfo lists (the .amr files)
        CacheStats.easyInfo = voiceInfo;
        CacheStats.pictureCache.reDataInfo();
        CacheStats.videoCache.reDataInfo();
        CacheStats.fileCache.reDataInfo();
        CacheStats.otherCache.reDataInfo();
    }

    /**
     * The kind that the files under a path belong to, by the path's type in the scan list; type 3
     * holds the applets' cache (wxacache) and temp files, type 10 the received files (Download)
     * and other downloads.
     */
    public static CleanWxEasyInfo infoOf(int type, String path) {
        switch (type) {
            case 1:
                return junkInfo;
            case 2:
                return emojiInfo;
            case 3:
                return path.endsWith("/wxacache") ? appletInfo : tempInfo;
            case 4:
                return momentsInfo;
            case 5:
                return chatImageInfo;
            case 6:
                return videoInfo;
            case 8:
                return voiceInfo;
            case 9:
                return cameraImageInfo;
            default:
                return path.endsWith("/Download") ? receivedFileInfo : downloadInfo;
        }
    }

    /** Which of CacheStats' four totals a path type adds to. */
    public static CleanWxEasyInfo cacheOf(int type) {
        switch (type) {
            case 2:
            case 5:
            case 9:
                return CacheStats.pictureCache;
            case 6:
                return CacheStats.videoCache;
            case 10:
                return CacheStats.fileCache;
            default:
                return CacheStats.otherCache;
        }
    }

    public boolean allFinished() {
        CleanWxEasyInfo[] infos = {junkInfo, tempInfo, appletInfo, momentsInfo, emojiInfo, chatImageInfo,
                cameraImageInfo, videoInfo, voiceInfo, receivedFileInfo, downloadInfo};
        for (CleanWxEasyInfo info : infos) {
            if (!info.isFinished()) {
                return false;
            }
        }
        return true;
    }

    public void finishScan() {
        finished = true;
    }
}
