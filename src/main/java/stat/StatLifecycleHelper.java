package stat;

import android.content.Context;

import com.baidu.mobstat.StatService;
import com.umeng.analytics.MobclickAgent;

import java.util.Collections;

/**
 * The analytics front: holds the context, Umeng key and channel that the analytics SDKs start
 * with, and hands each event to Umeng and Baidu.
 */
public final class StatLifecycleHelper {

    public static Context context;
    public static String umengKey;
    public static String channel;

    private StatLifecycleHelper() {
    }

    public static void initialize(Context appContext, String key, String channelName) {
        context = appContext;
        umengKey = key;
        channel = channelName;
    }

    /** The device's OAID; this build has no OAID provider, so it is always empty. */
    public static String getOaid() {
        return "";
    }

    public static void trackEvent(String event) {
        if (context == null) {
            return;
        }
        MobclickAgent.onEvent(context, event);
        StatService.onEvent(context, event, event);
    }

    /** Reports that key of the event took value (milliseconds, as text). */
    public static void trackDuration(String event, String key, String value) {
        if (context == null) {
            return;
        }
        MobclickAgent.onEvent(context, event, Collections.singletonMap(key, value));
        StatService.onEvent(context, event, key + "=" + value);
    }
}
