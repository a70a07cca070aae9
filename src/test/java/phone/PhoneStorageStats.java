package phone;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.pm.PackageInfo;
import android.os.Environment;

import java.io.File;
import java.util.UUID;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's storage statistics for an app's uid, which Robolectric does not keep: its APK as
 * code, its folder under Android/data in shared storage as data, that folder's cache as cache.
 * Robolectric applies it to every run (robolectric.properties).
 */
@Implements(StorageStatsManager.class)
public class PhoneStorageStats {

    @Implementation
    protected StorageStats queryStatsForUid(UUID volume, int uid) {
        StorageStats stats = new StorageStats();
        for (PackageInfo info : RuntimeEnvironment.getApplication().getPackageManager().getInstalledPackages(0)) {
            if (info.applicationInfo == null || info.applicationInfo.uid != uid) {
                continue;
            }
            if (info.applicationInfo.sourceDir != null) {
                stats.codeBytes += new File(info.applicationInfo.sourceDir).length();
            }
            File data = new File(Environment.getExternalStorageDirectory(), "Android/data/" + info.packageName);
            stats.cacheBytes += size(new File(data, "cache"));
            stats.dataBytes += size(data) - size(new File(data, "cache"));
        }
        return stats;
    }

    private static long size(File file) {
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long total = 0;
        for (File child : children) {
            total += size(child);
        }
        return total;
    }
}
