package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import kotlin.jvm.internal.Intrinsics;

/**
 * The app's shared checks and small helpers. The null and equality checks hand on to
 * Kotlin's Intrinsics, which the compiled Kotlin code called under these names. The host
 * classes extend it, so it stays open.
 */
public class AppUtils {

    private static final String TAG = "AppUtils";

    protected AppUtils() {
    }

    public static void checkNotNullParam(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullArg(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkNotNullMessage(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean equalsNullSafe(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void throwLateInit(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwNullPointer() {
        Intrinsics.throwNpe();
    }

    public static String formatMessage(String prefix, Object value) {
        return prefix + value;
    }

    public static String stringPlus(String prefix, Object value) {
        return prefix + value;
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    /** The configured address when one is set, else its built-in fallback (pairs of two). */
    public static String selectUrl(String configured, String fallback, String cnConfigured, String cnFallback) {
        return configured != null && !configured.isEmpty() ? configured : fallback;
    }

    public static Context getInstance() {
        return Utils.getApp();
    }

    public static void showToast(String text) {
        ToastUtils.showShort(text);
    }

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    /** 0 when the app is signed, else 1005: one of the device checks that make the anti code. */
    public static int checkSignature(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            return info.signatures != null && info.signatures.length > 0 ? 0 : 1005;
        } catch (PackageManager.NameNotFoundException e) {
            return 1005;
        }
    }
}
