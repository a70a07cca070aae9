package scanning;

import com.solroto.clean.tool.wechat.bean.CleanWxEasyInfo;

/**
 * The WeChat entries of the last scan; null until a scan sets them.
 */
public final class CacheStats {

    public static CleanWxEasyInfo easyInfo;

    private CacheStats() {
    }
}
