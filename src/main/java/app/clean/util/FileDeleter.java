package app.clean.util;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;

import android.os.Environment;

import java.io.File;
import java.util.Locale;

public class FileDeleter {

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }

    public static String formatSize(long bytes) {
        return ConvertUtils.byte2FitMemorySize(bytes, 1);
    }

    /** Whether the app must be left running: this app or one on the speed-up white list. */
    public static boolean isProtected(String packageName) {
        return PackageFilter.isExcluded(packageName);
    }

    public static boolean isInstalled(String packageName) {
        return AppUtils.isAppInstalled(packageName);
    }

    /** Free space of the shared storage in GB, as text such as "20.5". */
    public static String getPrimaryInfo() {
        return String.format(Locale.US, "%.1f", Environment.getExternalStorageDirectory().getFreeSpace() / 1e9);
    }

    /** Total size of the shared storage in GB, as text such as "64.0". */
    public static String getSecondaryInfo() {
        return String.format(Locale.US, "%.1f", Environment.getExternalStorageDirectory().getTotalSpace() / 1e9);
    }
}
