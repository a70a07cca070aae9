package app.clean.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Random;

import app.model3.WiFiScanInfo;

/**
 * When each cleaner tool last ran, read from the "*_time" keys that the tools write to
 * "key_caches_files". A tool is due again once three minutes have passed since its last run
 * (the same rule RecommendProvider applies to the automatic virus kill); a tool that never ran is due.
 */
public final class CleanPrefs {

    private static final String PREFS = "key_caches_files";
    private static final long INTERVAL = 3 * 60 * 1000L;

    private CleanPrefs() {
    }

    public static boolean isNowCleanDue() {
        return isDue("now_clean_time");
    }

    public static boolean isCleanDue() {
        return isDue("one_key_speed_time");
    }

    public static boolean isCoolingDue() {
        return isDue("cooling_time");
    }

    public static boolean isPowerCheckDue() {
        return isDue("super_power_time");
    }

    public static boolean isWeCleanDue() {
        return isDue("we_clean_time");
    }

    public static boolean isVirusDue() {
        return isDue("save_auto_kill_virus_time");
    }

    public static boolean isVirusKillDue() {
        return isDue("virus_kill_overall_time");
    }

    public static boolean isAccountCheckDue() {
        return isDue("save_account_detection_time");
    }

    public static boolean isPayCheckDue() {
        return isDue("save_pay_detection_time");
    }

    public static boolean isWifiCheckDue() {
        return isDue("save_wifi_detection_time");
    }

    public static boolean isCameraScanDue() {
        return isDue("save_camera_scan_detection_time");
    }

    public static boolean isSoftCheckDue() {
        return isDue("save_soft_check_time");
    }

    public static boolean isSpeedNetworkDue() {
        return isDue("speed_network_time");
    }

    public static boolean isWidgetAccCleanDue() {
        return isDue("is_widget_acc_clean_time");
    }

    public static void saveDeepCleanStatus(boolean deepCleaned) {
        prefs().edit().putBoolean("deep_clean_status", deepCleaned).apply();
    }

    /** Minutes shown as gained after a battery clean: 1 to 59. */
    public static int getRandomCleanedBatteryMinutes() {
        return new Random().nextInt(59) + 1;
    }

    /** The delay and devices of the last Wi-Fi scan, kept as JSON under "wifi_scan_info"; none yet gives delay 0. */
    public static WiFiScanInfo getLastWifiSpeedDelay() {
        WiFiScanInfo info = new Gson().fromJson(prefs().getString("wifi_scan_info", null), WiFiScanInfo.class);
        return info != null ? info : new WiFiScanInfo(0L, new ArrayList<>());
    }

    public static void saveWifiScanInfo(WiFiScanInfo info) {
        prefs().edit().putString("wifi_scan_info", new Gson().toJson(info)).apply();
    }

    private static boolean isDue(String key) {
        return System.currentTimeMillis() - prefs().getLong(key, 0L) > INTERVAL;
    }

    private static SharedPreferences prefs() {
        return AppContextHolder.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
