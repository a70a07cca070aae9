package cleanutil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.solroto.clean.model.ApkFileInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Collects the readable APK files under the folders it is given. The results are kept in the
 * static apkFiles, which each new collector starts empty.
 */
public class ApkCollector {
    public static final List<ApkFileInfo> apkFiles = new ArrayList<>();

    private final PackageManager packageManager;

    public ApkCollector(Context context) {
        packageManager = context.getPackageManager();
        apkFiles.clear();
    }

    public void collect(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file);
            } else if (file.getName().toLowerCase().endsWith(".apk")) {
                // A file the package manager cannot parse is not an APK to clean.
                PackageInfo info = packageManager.getPackageArchiveInfo(file.getAbsolutePath(), 0);
                if (info != null && info.applicationInfo != null) {
                    apkFiles.add(new ApkFileInfo(file.getAbsolutePath(), file.length(), info));
                }
            }
        }
    }
}
