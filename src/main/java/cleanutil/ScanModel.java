/*
 * Each get method scans one source, builds FirstJunkInfo entries and passes every entry's size
 * through found to the optional listener, so a caller can show a running total while a scan runs.
 * The folder-based scans share folderJunk and measure, which walk a folder tree, sum its file
 * bytes and count its files. onScanPath is a hook called with each folder before it is scanned and
 * does nothing here. The APK scan reads its files from the static list in ApkCollector, so it
 * depends on that list being filled by the collector it has just built.
 */
package cleanutil;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Environment;

import app.clean.util.FileDeleter;
import app.clean.util.JunkInfoUtil;

import com.solroto.clean.model.ApkFileInfo;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.SecondJunkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Scans the phone for junk: running apps, APK files, folders left by uninstalled apps and app
 * caches under external storage. Each entry found is reported to the listener with its size.
 */
public class ScanModel {

    public interface SizeListener {
        void onSizeFound(long size);
    }

    public final Context context;
    public final PackageManager packageManager;
    /**
     * Set by the caller before a scan; while it is null, found sizes are dropped.
     */
    public SizeListener listener;

    public ScanModel(Context context) {
        this.context = context;
        this.packageManager = context.getPackageManager();
    }

    public ArrayList<FirstJunkInfo> getMemoryJunk() {
        ArrayList<FirstJunkInfo> list = JunkInfoUtil.queryJunk(context, 20);
        // Each entry's total size is reported once, before the list is returned.
        for (FirstJunkInfo info : list) {
            found(info.getTotalSize());
        }
        return list;
    }

    /** The APK files in the download folder, for when the stored APK places give nothing. */
    public ArrayList<FirstJunkInfo> getFallbackApkJunk() {
        ArrayList<FirstJunkInfo> list = new ArrayList<>();
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Called once for the download folder, though collect below also walks its subfolders.
        onScanPath(downloads.getAbsolutePath());
        // The constructor empties the shared static list, so the loop below reads only what this
        // collect call added.
        new ApkCollector(context).collect(downloads);
        for (ApkFileInfo apk : ApkCollector.apkFiles) {
            if (isPackageExcluded(apk.getPackageName())) {
                continue;
            }
            ApplicationInfo app = apk.getPackageInfo().applicationInfo;
            // Both source paths are set to the file so loadAppName and loadIcon below read the
            // label and icon out of this APK.
            app.sourceDir = apk.getFilePath();
            app.publicSourceDir = apk.getFilePath();
            FirstJunkInfo info = new FirstJunkInfo();
            info.setGarbageType("TYPE_APK");
            info.setTotalSize(apk.getApkSize());
            info.setGarbageCatalog(apk.getFilePath());
            info.setAppPackageName(apk.getPackageName());
            info.setVersionName(apk.getVersionName());
            info.setVersionCode(apk.getVersionCode());
            info.setAppName(loadAppName(app));
            info.setAppGarbageName(info.getAppName());
            info.setGarbageIcon(loadIcon(app));
            info.setApkInstalled(FileDeleter.isInstalled(apk.getPackageName()));
            // An APK whose package is installed starts checked; one for a package not installed
            // starts unchecked.
            info.setAllchecked(info.isApkInstalled());
            list.add(info);
            found(info.getTotalSize());
        }
        return list;
    }

    /** Folders under Android/data whose app is no longer installed. */
    public ArrayList<FirstJunkInfo> getUninstallJunk() {
        ArrayList<FirstJunkInfo> list = new ArrayList<>();
        File[] dirs = new File(Environment.getExternalStorageDirectory(), "Android/data").listFiles();
        // listFiles gives null when Android/data is missing or cannot be listed; the scan then
        // finds nothing.
        if (dirs == null) {
            return list;
        }
        for (File dir : dirs) {
            // The folder name is taken as a package name, so only folders with no installed app of
            // that name are treated as leftovers.
            if (!dir.isDirectory() || FileDeleter.isInstalled(dir.getName())) {
                continue;
            }
            onScanPath(dir.getAbsolutePath());
            // folderJunk gives null for a folder holding no file bytes, and that folder is left
            // out.
            FirstJunkInfo info = folderJunk(dir, dir.getName(), "TYPE_LEAVED");
            if (info != null) {
                list.add(info);
            }
        }
        return list;
    }

    /** The cache folders of installed apps, under CACHE_JUNK. */
    public HashMap<ScanningResultType, ArrayList<FirstJunkInfo>> getCacheJunkMap() {
        HashMap<ScanningResultType, ArrayList<FirstJunkInfo>> map = new HashMap<>();
        ArrayList<FirstJunkInfo> list = new ArrayList<>();
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
        for (ApplicationInfo app : packageManager.getInstalledApplications(0)) {
            if (isPackageExcluded(app.packageName)) {
                continue;
            }
            File cache = new File(new File(data, app.packageName), "cache");
            // Apps with no cache folder on external storage are skipped before any size is
            // measured.
            if (!cache.isDirectory()) {
                continue;
            }
            onScanPath(cache.getAbsolutePath());
            FirstJunkInfo info = folderJunk(cache, app.packageName, "TYPE_CACHE");
            if (info != null) {
                // folderJunk set the package name as the app name; here it is replaced with the
                // app's label.
                info.setAppName(loadAppName(app));
                info.setAppGarbageName(info.getAppName());
                info.setGarbageIcon(loadIcon(app));
                list.add(info);
            }
        }
        // The map always has the CACHE_JUNK key, holding an empty list when no cache folder had
        // data.
        map.put(ScanningResultType.CACHE_JUNK, list);
        return map;
    }

    /** This app's own package is never junk. */
    public boolean isPackageExcluded(String packageName) {
        return packageName == null || packageName.equals(context.getPackageName());
    }

    public Drawable loadIcon(ApplicationInfo applicationInfo) {
        return packageManager.getApplicationIcon(applicationInfo);
    }

    public String loadAppName(ApplicationInfo applicationInfo) {
        return packageManager.getApplicationLabel(applicationInfo).toString();
    }

    /** Called with each folder as the scan reaches it. */
    protected void onScanPath(String path) {
    }

    private void found(long size) {
        if (listener != null) {
            listener.onSizeFound(size);
        }
    }

    /** A checked entry for a non-empty folder, with the folder as its one child; null when empty. */
    private FirstJunkInfo folderJunk(File dir, String packageName, String type) {
        // Slot 0 collects the byte total and slot 1 the file count, both filled by measure.
        long[] sizeAndCount = new long[2];
        measure(dir, sizeAndCount);
        // A folder holding only empty files or empty subfolders has size 0 and yields null even
        // when its file count is above 0.
        if (sizeAndCount[0] == 0) {
            return null;
        }
        SecondJunkInfo child = new SecondJunkInfo();
        child.setFilecatalog(dir.getAbsolutePath());
        child.setFilesCount((int) sizeAndCount[1]);
        child.setChecked(true);
        ArrayList<SecondJunkInfo> children = new ArrayList<>();
        children.add(child);
        FirstJunkInfo info = new FirstJunkInfo();
        info.setGarbageType(type);
        info.setGarbageCatalog(dir.getAbsolutePath());
        info.setAppPackageName(packageName);
        info.setAppName(packageName);
        info.setAppGarbageName(packageName);
        info.setTotalSize(sizeAndCount[0]);
        info.setSubGarbages(children);
        info.setAllchecked(true);
        // Reporting here makes both the uninstall scan and the cache scan send each folder's size
        // once, as its entry is built.
        found(info.getTotalSize());
        return info;
    }

    /**
     * Recurses into every child; for a folder with a.txt of 100 bytes and sub/b.txt of 50 bytes
     * the array ends as [150, 2].
     */
    private static void measure(File file, long[] sizeAndCount) {
        File[] children = file.listFiles();
        // listFiles gives null for a plain file and also for a folder it cannot list; only the
        // plain file is counted.
        if (children == null) {
            if (file.isFile()) {
                sizeAndCount[0] += file.length();
                sizeAndCount[1]++;
            }
            return;
        }
        for (File child : children) {
            measure(child, sizeAndCount);
        }
    }
}
