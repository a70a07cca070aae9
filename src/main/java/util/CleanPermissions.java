package util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import app.clean.util.AppContextHolder;

/** The permission and app checks the cleaner hub makes before a tool runs. */
public final class CleanPermissions {

    private CleanPermissions() {
    }

    /** False for a null context. */
    public static boolean hasStoragePermission(Context context) {
        if (context == null) {
            return false;
        }
        return Build.VERSION.SDK_INT < 23
                || context.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isWechatInstalled() {
        try {
            AppContextHolder.getContext().getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
