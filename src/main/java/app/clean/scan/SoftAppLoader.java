/*
 * Builds the list of installed non-system apps, minus a stored white list and one fixed package,
 * then works out each app's size and hands the list to the attached SoftManageActivity. Below API
 * 26, sizes come from the non-public getPackageSizeInfo, called by reflection, and each answer
 * lands at its app's index through PackageSizeCallback. From API 26 they are summed synchronously
 * from StorageStatsManager over every storage volume. appList and sizeList stay index-aligned, and
 * loadSoftApps clears both and the counter first, so it can be called again.
 */
package app.clean.scan;

import android.content.pm.IPackageStatsObserver;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageStats;
import android.os.Build;
import android.os.RemoteException;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.text.TextUtils;

import ad.cache.DualMapStore;
import app.lifecycle.PrefsProvider;
import app.clean.util.PrefsReader;

import com.solroto.clean.ui.main.activity.SoftManageActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class SoftAppLoader extends DualMapStore {
    /**
     * Source of the PackageManager, system services and preferences used while loading.
     */
    public RxAppCompatActivity activity;
    /**
     * Apps to show, in installed-package order after filtering; entry i pairs with sizeList entry
     * i.
     */
    public List<AppInfoBean> appList = new ArrayList<>();
    public List<Long> sizeList = new ArrayList<>();
    // Size callbacks received so far, below API 26
    public int sizesReceived = 0;

    public SoftAppLoader(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * Sizes are copied onto each bean's packageSize only when both lists have the same length. On
     * the no-permission path, for example, sizeList is empty, so the beans keep their default
     * size. The view is updated in either case.
     */
    public void notifyUpdate() {
        if (appList.size() == sizeList.size()) {
            ((SoftManageActivity) attachedView).updateData(appList);
            for (int i = 0; i < appList.size(); i++) {
                AppInfoBean data = appList.get(i);
                data.packageSize = sizeList.get(i);
            }
        }
        ((SoftManageActivity) attachedView).updateData(appList);
    }

    public void loadSoftApps() {
        // Holds the white-listed package names; any package listed there is left out below.
        final SharedPreferences appSp = PrefsProvider.getPreferences(activity, "caches_name_white_list_install_packe");
        // Both lists and the counter are reset together, so new indices line up and the callback
        // count starts from zero.
        sizeList.clear();
        sizesReceived = 0;
        appList.clear();
        List<PackageInfo> installedPackages = activity.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            PackageInfo pInfo = installedPackages.get(i);
            //排除系统应用
            if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                continue;
            } else {
                AppInfoBean appBean = new AppInfoBean();
                appBean.name = pInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                appBean.icon = pInfo.applicationInfo.loadIcon(activity.getPackageManager());
                appBean.packageName = pInfo.packageName;

                // The set is read again for every non-system app, and an empty set skips the
                // membership test.
                Set<String> appNames = PrefsReader.getStringSet(appSp, "white_list_soft_install_packe_name");
                // This one package is always left out, whatever the white list holds.
                if (pInfo.packageName.equals("com.example.cleanapp")) {
                    continue;
                }

                if (appNames.size() > 0) {
                    if (appNames.contains(pInfo.packageName)) {
                        continue;
                    }
                }
                appList.add(appBean);
            }
        }

        // StorageStatsManager needs usage access on API 26 and above, so without it the list is
        // shown at once with no sizes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (!hasUsagePermission(activity)) {
                //没有权限
                notifyUpdate();
                return;
            }
        }


        for (int i = 0; i < appList.size(); i++) {
            AppInfoBean data = appList.get(i);
            // Marks when the synchronous branch has filled every entry and can notify.
            boolean isLast = (i == appList.size() - 1);
            // 获取手机里安装的所有应用的当前大小
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                String packName = data.packageName;
                synchronized (this) {
                    // A 0 placeholder reserves slot i for the callback to set. The add is
                    // synchronized because earlier callbacks may already be writing to the list.
                    sizeList.add(0L);
                }

                if (!TextUtils.isEmpty(packName)) {
                    PackageManager pm = activity.getPackageManager();
                    try {
                        Method method = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                        // The last callback to arrive triggers notifyUpdate. An app whose lookup
                        // throws sends none, so notifyUpdate then does not run.
                        method.invoke(pm, packName, new PackageSizeCallback(packName, i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                //获取存储统计管理器
                String pkg = data.packageName;
                StorageStatsManager storageStatsManager = (StorageStatsManager) activity.getSystemService(Context.STORAGE_STATS_SERVICE);
                //获取磁盘管理器
                StorageManager storageManager = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
                //调用新Api(确保在26以上)
                // Sizes from all storage volumes are summed into one entry per app.
                long appTotal = 0;
                for (StorageVolume storageVolume : storageManager.getStorageVolumes()) {
                    //获取存储卷的uuid
                    String uuidStr = storageVolume.getUuid();
                    UUID uuid;
                    try {
                        // A null uuid stands for the primary internal volume, which maps to
                        // UUID_DEFAULT.
                        uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                    } catch (IllegalArgumentException e) {
                        // A portable card's short FAT id (e.g. 1A2B-3C4D) is no UUID, and such a
                        // card holds no installed app.
                        continue;
                    }

                    //APP分配的ID
                    int uid = -1;

                    try {
                        // If the package cannot be found, uid stays -1 and is passed to the query
                        // as it is.
                        uid = activity.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA).uid;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        //以上两个参数调用方法获得存储状态对象
                        StorageStats storageStats = storageStatsManager.queryStatsForUid(uuid, uid);
                        //直接拿到APP占用的字节总数
                        long app_bytes = storageStats.getAppBytes();
                        // Example: 40 MB on internal storage plus 10 MB on an adopted volume gives
                        // an appTotal of 50 MB.
                        appTotal += app_bytes;
                    } catch (IOException e) {
                        // A failed query adds nothing for that volume.
                        e.printStackTrace();
                    }
                }
                // Added in loop order, so the size lands at index i, matching its app.
                sizeList.add(appTotal);
                if (isLast) {
                    // With an empty appList the loop never runs, so notifyUpdate is not reached
                    // from here.
                    notifyUpdate();
                }
            }

        }
    }

    // 是否已授予查看应用使用情况的权限
    private static boolean hasUsagePermission(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        int mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.getPackageName());
        // MODE_DEFAULT defers to whether the permission itself is granted; any other mode counts
        // only when it is MODE_ALLOWED.
        if (mode == AppOpsManager.MODE_DEFAULT) {
            return context.checkCallingOrSelfPermission(Manifest.permission.PACKAGE_USAGE_STATS) == PackageManager.PERMISSION_GRANTED;
        }
        return mode == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Records codeSize at its app's index whatever succeeded says, and the last callback to arrive
     * triggers notifyUpdate. The package name argument is not stored.
     */
    public class PackageSizeCallback extends IPackageStatsObserver.Stub {

        /**
         * The slot in sizeList that this callback fills.
         */
        public int index;

        public PackageSizeCallback(String input, int index) {
            this.index = index;
        }

        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
            // Callbacks come on binder threads, several at once and in any order.
            synchronized (SoftAppLoader.this) {
                // set rather than add, because the slot was reserved with 0 before the lookup
                // started.
                sizeList.set(index, pStats.codeSize);
                // Counting answers instead of checking the index stops out-of-order arrival from
                // notifying early, for example when index 4 of 5 answers first.
                if (++sizesReceived == appList.size()) notifyUpdate();
            }
        }
    }
}
