/*
 * Launches the app's tool screens, each gated by a CleanPrefs check. When the check returns true,
 * the tool's own activity opens. Otherwise a finish screen is shown instead: either a general one
 * titled with the tool's name, or a security one given a numeric type. All entry points live on
 * the static Companion Launcher, which holds no state; the only shared object is the static
 * WifiUtil used for the Wi-Fi gate, and isShortcutPinned is a separate query that starts nothing.
 */
package app.shortcut;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Build;
import android.os.Bundle;

import com.solroto.clean.ui.accountdetection.AccountDetectionActivity;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.softwarecheck.SoftwareCheckActivity;
import com.solroto.clean.ui.toolbox.PayEnvironmentActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityResultActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;
import com.sunshine.ygxj.R;

import app.clean.util.CleanPrefs;
import app.clean.util.ToastUtil;

import app.wifi.WifiUtil;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ToolNavigator {

    /**
     * Shared by every Launcher call and used only to test Wi-Fi connectivity.
     */
    public static final WifiUtil wifiUtil = new WifiUtil();
    /**
     * Single holder for the entry points; the null marker argument is ignored.
     */
    public static final Launcher Companion = new Launcher(null);

    public static final class Launcher {

        public Launcher() {
        }

        /**
         * Builds the intent even for a null context, then skips the launch in that case. The other
         * methods call context.startActivity directly and have no such guard.
         */
        private void startActivity(Context context, Class<?> target) {
            Intent intent = new Intent(context, target);
            if (context != null) {
                context.startActivity(intent);
            }
        }

        /**
         * Opens the cooling screen when isCoolingDue returns true; otherwise it shows the general
         * finish page titled with the low-temperature string.
         */
        public final void openCooling(Context context) {
            if (CleanPrefs.isCoolingDue()) {
                context.startActivity(new Intent(context, PhoneCoolingActivity.class));
            } else {
                String string = context.getString(R.string.tool_phone_temperature_low);
                showFinishPage(context, string);
            }
        }

        public final void openAccountDetection(Context context) {
            if (CleanPrefs.isAccountCheckDue()) {
                context.startActivity(new Intent(context, AccountDetectionActivity.class));
            } else {
                // 101 is a type code forwarded unchanged to the security finish screen, like 102
                // and 107 below.
                showSecurityFinish(context, 101);
            }
        }

        public final void openSuperPower(Context context) {
            if (CleanPrefs.isPowerCheckDue()) {
                startActivity(context, PhoneSuperPowerActivity.class);
            } else {
                String string = context.getString(R.string.tool_super_power_saving);
                showFinishPage(context, string);
            }
        }

        public final void openSpeedUp(Context context) {
            // The branch order is inverted here, but the rule is the same: false shows the finish
            // page, and true opens the clean screen with the tool title under title_name.
            if (!CleanPrefs.isCleanDue()) {
                String string = context.getString(R.string.tool_one_key_speed);
                showFinishPage(context, string);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("title_name", context.getString(R.string.tool_one_key_speed));
                Intent intent = new Intent(context, PhoneCleanActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }

        public final void openCleanSuggest(Context context) {
            if (CleanPrefs.isNowCleanDue()) {
                startActivity(context, NowCleanActivity.class);
            } else {
                String string = context.getString(R.string.tool_suggest_clean);
                showFinishPage(context, string);
            }
        }

        public final void showSecurityFinish(Context context, int type) {
            NewCleanSecurityFinishPlusActivity.Companion.start(context, type, false);
        }

        public final void showFinishPage(Context context, String title) {
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putBoolean("unused", true);
            try {
                Intent intent = new Intent();
                intent.setClass(context, NewCleanFinishPlusActivity.class);
                // A non-Activity context cannot start an activity without FLAG_ACTIVITY_NEW_TASK;
                // here the flag is added only for an Application context.
                if (context instanceof Application) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
            } catch (Exception e) {
                // Launch failures, such as a missing activity or a rejected start, are logged and
                // swallowed so the caller keeps running.
                e.printStackTrace();
            }
        }

        public final void openVirusKill(Context context) {
            if (CleanPrefs.isVirusKillDue()) {
                Bundle bundle = new Bundle();
                Intent intent = new Intent(context, VirusKillOverallActivity.class);
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                showSecurityFinish(context, 107);
            }
        }

        public final void openWifiSecurity(Context context) {
            // The connectivity check comes first, so without Wi-Fi the user only gets a toast and
            // no screen opens, whatever the prefs say.
            if (!wifiUtil.isWifiConnected(context)) {
                ToastUtil.showText("请先连接wifi后使用", 0);
                return;
            }
            if (CleanPrefs.isWifiCheckDue()) {
                // When the check returns true, the scan screen opens with type 105; otherwise the
                // result screen opens directly, with no finish page.
                context.startActivity(new Intent(context, WiFiSecurityScanActivity.class).putExtra("type", 105));
            } else {
                context.startActivity(new Intent(context, WiFiSecurityResultActivity.class));
            }
        }

        public final boolean isShortcutPinned(Context context) {
            // Pinned shortcuts exist only from API 26, so older devices always get false. True
            // requires both pin-request support and at least one pinned shortcut; for example,
            // support with none pinned gives false.
            if (Build.VERSION.SDK_INT >= 26) {
                ShortcutManager systemService = context.getSystemService(ShortcutManager.class);
                return systemService.isRequestPinShortcutSupported() && !systemService.getPinnedShortcuts().isEmpty();
            }
            return false;
        }

        public final void openPayEnvironment(Context context) {
            if (CleanPrefs.isPayCheckDue()) {
                context.startActivity(new Intent(context, PayEnvironmentActivity.class));
            } else {
                showSecurityFinish(context, 102);
            }
        }

        public final void openSoftwareCheck(Context context) {
            if (!CleanPrefs.isSoftCheckDue()) {
                // Unlike showFinishPage, this fallback sets only the title extra and adds no task
                // flag.
                Intent intentPutExtra = new Intent().putExtra("title", context.getString(R.string.tool_soft_check));
                try {
                    intentPutExtra.setClass(context, NewCleanFinishPlusActivity.class);
                    context.startActivity(intentPutExtra);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            }
            Bundle bundle = new Bundle();
            Intent intent = new Intent(context, SoftwareCheckActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is added here for any non-Activity context, a broader test
            // than the Application check in showFinishPage.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            intent.putExtras(bundle);
            context.startActivity(intent);
        }

        public Launcher(DefaultConstructorMarker marker) {
        }
    }
}
