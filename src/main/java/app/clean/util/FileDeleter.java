package app.clean.util;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ConvertUtils;

import java.io.File;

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
}
