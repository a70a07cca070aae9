/*
 * Sends OkHttp's log lines to Logcat at debug level under the tag __debug_http. The same class
 * also gathers small static helpers for hashing, string and map building, and tagged logging.
 */
package api.track;

import android.util.Log;

import com.mbridge.msdk.foundation.tools.s;

import java.util.HashMap;
import java.util.Map;

import app.util2.AppUtils;

import okhttp3.logging.HttpLoggingInterceptor;

public final class HttpLogger implements HttpLoggingInterceptor.Logger {

    public static final HttpLogger INSTANCE = new HttpLogger();

    @Override
    public void log(String message) {
        ApiClient.INSTANCE.getClass();
        AppUtils.checkNotNullParam(message, "message");
        Log.d("__debug_http", message);
    }

    /**
     * Overflow wraps silently. Example: "a" hashes to 97, so an offset of 3 and a multiplier of 31
     * give 100 * 31 = 3100.
     */
    public static int hashAndMultiply(String value, int offset, int multiplier) {
        return (value.hashCode() + offset) * multiplier;
    }

    /** As hashAndMultiply, with a null value hashing to 0. */
    public static int combineHash(String value, int offset, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + offset) * multiplier;
    }

    public static int parseIntValue(Map map, String key) {
        // Throws NullPointerException when the key is absent, and NumberFormatException when the
        // value's text is not an int.
        return Integer.parseInt(map.get(key).toString());
    }

    public static StringBuilder concat(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static HashMap mapOfTwo(String key1, String value1, String key2, String value2) {
        HashMap map = new HashMap<>();
        map.put(key1, value1);
        map.put(key2, value2);
        return map;
    }

    public static void logError(String message, Throwable e, String tag) {
        // The throwable is joined through its toString, so no stack trace is logged.
        Log.e(tag, message + e);
    }

    public static void logDebug(String message, int value, String tag) {
        Log.d(tag, message + value);
    }

    public static void logSdkDebug(String message, Throwable e, String tag) {
        s.d(tag, message + e);
    }
}
