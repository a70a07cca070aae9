package app.clean.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Debug;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Lists the apps a speed-up can stop: running user apps first, installed ones as extras; the
 * white list's apps are left out.
 */
public class JunkInfoUtil {

    /** Running user apps other than this one, at most max, each with the memory its process uses. */
    public static ArrayList<FirstJunkInfo> queryJunk(Context context, int max) {
        ArrayList<FirstJunkInfo> list = new ArrayList<>();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return list;
        }
        Set<String> seen = new HashSet<>();
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (list.size() >= max) {
                break;
            }
            if (process.pkgList == null || process.pkgList.length == 0) {
                continue;
            }
            String packageName = process.pkgList[0];
            if (!seen.add(packageName)) {
                continue;
            }
            FirstJunkInfo info = appInfo(context, packageName);
            if (info != null) {
                Debug.MemoryInfo[] memory = am.getProcessMemoryInfo(new int[]{process.pid});
                info.setPid(process.pid);
                info.setTotalSize(memory != null && memory.length > 0 ? memory[0].getTotalPss() * 1024L : 0L);
                list.add(info);
            }
        }
        return list;
    }

    /**
     * The apps a speed-up, cooling or power saving lists and its count-up counts: the running ones,
     * topped up with up to 10 installed ones when fewer than 5 run.
     */
    public static ArrayList<FirstJunkInfo> queryApps(Context context) {
        ArrayList<FirstJunkInfo> list = queryJunk(context, 20);
        if (list.size() < 5) {
            Set<String> running = new HashSet<>();
            for (FirstJunkInfo info : list) {
                running.add(info.getAppPackageName());
            }
            for (FirstJunkInfo info : queryJunkExtra(context, 10)) {
                if (!running.contains(info.getAppPackageName())) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /** Installed user apps other than this one, at most max; their memory is not known. */
    public static ArrayList<FirstJunkInfo> queryJunkExtra(Context context, int max) {
        ArrayList<FirstJunkInfo> list = new ArrayList<>();
        for (ApplicationInfo app : context.getPackageManager().getInstalledApplications(0)) {
            if (list.size() >= max) {
                break;
            }
            FirstJunkInfo info = appInfo(context, app.packageName);
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * A checked entry for a user app, or null for this app, an app on the speed-up white list, a
     * system app or an unknown package.
     */
    private static FirstJunkInfo appInfo(Context context, String packageName) {
        if (PackageFilter.isExcluded(packageName)) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo app = pm.getApplicationInfo(packageName, 0);
            if ((app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                return null;
            }
            FirstJunkInfo info = new FirstJunkInfo();
            info.setAppPackageName(packageName);
            info.setAppName(pm.getApplicationLabel(app).toString());
            info.setAppGarbageName(info.getAppName());
            info.setGarbageIcon(pm.getApplicationIcon(app));
            info.setGarbageType("TYPE_PROCESS");
            info.setAllchecked(true);
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
