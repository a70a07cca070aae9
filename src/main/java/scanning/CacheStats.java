package scanning;

import com.solroto.clean.tool.wechat.bean.CleanWxEasyInfo;

/**
 * The WeChat entries of the last scan: easyInfo, null until a scan sets it, and the scan's four
 * totals by kind (pictures, videos, files, and the other cache: junk, temp, applets, moments).
 */
public final class CacheStats {

    public static CleanWxEasyInfo easyInfo;

    public static final CleanWxEasyInfo pictureCache = new CleanWxEasyInfo();
    public static final CleanWxEasyInfo videoCache = new CleanWxEasyInfo();
    public static final CleanWxEasyInfo fileCache = new CleanWxEasyInfo();
    public static final CleanWxEasyInfo otherCache = new CleanWxEasyInfo();

    private CacheStats() {
    }

    /** What the WeChat scan tells while it runs and once it is done. */
    public interface Callback {
        void refreshCacheSizes();

        void emitDefaultSize();
    }
}
