package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import ad.core.BaseAd;

import com.blankj.utilcode.util.ConvertUtils;
import app.ads3.InterstitialAdWrapper;
import app.ads3.NativeExpressAdWrapper;
import app.ads3.RewardVideoAdWrapper;
import app.ads3.SplashAdWrapper;
import app.core2.ActivityVisibilityListener;
import app.core2.AppGlobals;
import app.core2.AppSettings;
import app.core2.ForegroundTracker;
import com.sunshine.ygxj.R;

import config.ConfigManager;

/**
 * The app's shared settings helpers: the channel, the privacy consent, named preference files
 * and the app-level foreground listeners.
 */
public final class PrefsProvider {

    private PrefsProvider() {
    }

    /** The install channel kept in the settings store, or "" when none was stored. */
    public static String getChannel() {
        return (String) AppSettings.channelPred.getValue(AppSettings.INSTANCE, AppSettings.delegatedProperties[0]);
    }

    public static boolean isPrivacyAccepted() {
        return AppSettings.isPrivacyAgreed();
    }

    /** Starts tracking the app's foreground state and tells the listener of each change. */
    public static void init(Application application, ActivityVisibilityListener listener) {
        registerVisibilityListener(application, listener);
    }

    public static void registerVisibilityListener(Context context, ActivityVisibilityListener listener) {
        if (ForegroundTracker.INSTANCE == null) {
            ForegroundTracker.INSTANCE = new ForegroundTracker();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(ForegroundTracker.INSTANCE);
        }
        ForegroundTracker.INSTANCE.listeners.add(listener);
    }

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPrefs(Context context, String name) {
        return getPreferences(context, name);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return getPreferences(context, name);
    }

    /** 1006 when USB debugging is on, else 0: one of the device checks. */
    public static int checkAdb() {
        Context context = (Context) AppGlobals.applicationLazy.getValue();
        return context != null && Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) == 1 ? 1006 : 0;
    }

    /** A byte count as text with one decimal and its unit, e.g. "12.5MB" or "0.0B". */
    public static String formatSize(long bytes) {
        return ConvertUtils.byte2FitMemorySize(bytes, 1);
    }

    /*
     * The ad factory: the ad of each kind for the ad union in use. The "topon" union serves its
     * ads through the GDT wrappers; no union, or no activity where one is needed, gives none, and
     * the caller reports that no adapter was found. There is no full-screen wrapper.
     */

    public static BaseAd createSplashAd(Activity activity, String union, String adId) {
        return activity == null || union.isEmpty() ? null : new SplashAdWrapper(activity, activity.getString(R.string.GDT_APPID), adId);
    }

    public static BaseAd createFeedAd(Activity activity, String union, String adId) {
        return activity == null || union.isEmpty() ? null : new NativeExpressAdWrapper(activity, activity.getString(R.string.GDT_APPID), adId);
    }

    public static BaseAd createInterstitialAd(Activity activity, String union, String adId) {
        return activity == null || union.isEmpty() ? null : new InterstitialAdWrapper(activity, activity.getString(R.string.GDT_APPID), adId);
    }

    public static BaseAd createRewardAd(Context context, String union, String adId) {
        return union.isEmpty() ? null : new RewardVideoAdWrapper(context, context.getString(R.string.GDT_APPID), adId);
    }

    public static BaseAd createFullScreenAd(Context context, String union, String adId) {
        return null;
    }

    /** The keep-alive wallpaper prompt is offered only while the config's switch is on. */
    public static boolean shouldShowWallpaper() {
        return ConfigManager.INSTANCE.getAppConfig().getSwitch().getWp_keepalive() == 1;
    }

    /** The battery technology extra as shown to the user; common lithium kinds get their names. */
    public static String formatTechnology(String technology) {
        if ("Li-ion".equals(technology)) {
            return "锂离子电池";
        }
        if ("Li-poly".equals(technology)) {
            return "锂聚合物电池";
        }
        return nonNullString(technology);
    }

    public static String nonNullString(String value) {
        return value == null ? "" : value;
    }

    public static int dp2px(float dp) {
        return ConvertUtils.dp2px(dp);
    }
}
