package storage;

import android.content.SharedPreferences;

import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.List;

import app.wechat.clean.WechatCacheManager;

/**
 * Stores the WeChat scan's sizes.
 */
public final class ArgChecker {

    private ArgChecker() {
    }

    /**
     * Adds the groups' total (as computeGroupSizes left it) to the size already stored under key,
     * so the groups that share a key add up; the home screen zeroes the keys before a scan.
     */
    public static void saveCacheSize(WechatCacheManager manager, List<FileTitleEntity> groups, long stored,
                                     SharedPreferences.Editor editor, String key) {
        editor.putLong(key, stored + manager.sumSizes(groups)).apply();
    }
}
