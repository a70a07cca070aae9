/*
 * Looks up packages through the PackageManager and turns a missing package into a fallback value
 * instead of an exception.
 */
package app.clean.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class PackageUtils {

    private PackageUtils() {
    }

    /** The app's label, or the package name when the app is not installed. */
    public static String getAppName(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo info = pm.getApplicationInfo(packageName, 0);
            return pm.getApplicationLabel(info).toString();
        } catch (PackageManager.NameNotFoundException e) {
            // An app that is not installed falls back to its package name, so the result is never
            // an empty label.
            return packageName;
        }
    }

    public static boolean isInstalled(String packageName) {
        // A null name gives false before any lookup.
        if (packageName == null) {
            return false;
        }
        try {
            // Uses the Application from AppContextHolder, not a passed context, so that holder
            // must be set first.
            AppContextHolder.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
