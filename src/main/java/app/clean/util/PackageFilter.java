package app.clean.util;

import android.content.Context;

import java.util.Set;

/**
 * Packages the speed-up must not offer to stop: this app and the speed-up white list.
 */
public final class PackageFilter {

    private PackageFilter() {
    }

    public static boolean isExcluded(String packageName) {
        Context context = AppContextHolder.getContext();
        if (packageName == null || packageName.equals(context.getPackageName())) {
            return true;
        }
        Set<String> whiteList = PrefsReader.getStringSet(
                context.getSharedPreferences("caches_name_white_list_install_packe", Context.MODE_PRIVATE),
                "white_list_install_packe_name");
        return whiteList.contains(packageName);
    }
}
