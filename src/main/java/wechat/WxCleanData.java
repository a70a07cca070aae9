package wechat;

import com.solroto.clean.tool.qq.bean.CleanWxClearInfo;

import java.util.List;

/**
 * The WeChat file and cache entries found by the last scan; null until a scan fills them.
 */
public final class WxCleanData {

    public static List<CleanWxClearInfo> fileList;
    public static List<CleanWxClearInfo> cacheList;

    private WxCleanData() {
    }
}
