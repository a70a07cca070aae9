package util;

import com.tencent.mmkv.MMKV;

/** The app's default MMKV store. */
public final class CacheUtil {

    private CacheUtil() {
    }

    public static String getString(String key, String defaultValue) {
        return MMKV.defaultMMKV().decodeString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        MMKV.defaultMMKV().encode(key, value);
    }
}
