package app.clean.scan;

import android.content.pm.IPackageStatsObserver;

import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Context;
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

import com.solroto.clean.ui.main.activity.PhoneThinResultActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Collects installed non-system apps and their sizes, then reports the app count and byte total
 * through applySizes.
 */
public class AppSizeLoader extends DualMapStore {

    public RxAppCompatActivity activity;

    public List<AppInfoBean> appList = new ArrayList<>();
    public List<Long> sizeList = new ArrayList<>();

    public long totalSize = 0;
    // Size callbacks received so far, below API 26
    public int sizesReceived = 0;

    public AppSizeLoader(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * 获取手机里所有的非系统应用及其大小
     *
     * @throws NoSuchMethodException
     * @throws IllegalAccessException
     * @throws InvocationTargetException
     */
    public void loadAppList() throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        List<PackageInfo> installedPackages = activity.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            // Apps flagged FLAG_SYSTEM are skipped, so appList holds only user-installed packages.
            PackageInfo pInfo = installedPackages.get(i);
            //排除系统应用
            if ((pInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                continue;
            } else {
                AppInfoBean appBean = new AppInfoBean();
                appBean.name = pInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                appBean.icon = pInfo.applicationInfo.loadIcon(activity.getPackageManager());
                appBean.installTime = pInfo.firstInstallTime;
                appBean.packageName = pInfo.packageName;
                appList.add(appBean);
            }
        }

        // applySizes pairs sizeList with appList by index, so each app's size is kept at its own
        // index. With no apps it never runs and the view gets no update.
        for (int i = 0; i < appList.size(); i++) {
            AppInfoBean data = appList.get(i);
            boolean isLast = (i == appList.size() - 1);
            // 获取手机里安装的所有应用的当前大小
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                String packName = data.packageName;
                synchronized (this) {
                    sizeList.add(0L);
                }

                if (!TextUtils.isEmpty(packName)) {
                    PackageManager pm = activity.getPackageManager();
                    try {
                        Method method = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                        // The size arrives asynchronously in PackageSizeCallback, and the last
                        // callback to arrive triggers applySizes. An app whose lookup throws
                        // sends none, so applySizes then does not run.
                        method.invoke(pm, packName, new PackageSizeCallback(packName, i));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                //获取存储统计管理器
                String pkg = data.packageName;
                // Sizes from all storage volumes are summed into one entry per app.
                StorageStatsManager storageStatsManager = (StorageStatsManager) activity.getSystemService(Context.STORAGE_STATS_SERVICE);
                //获取磁盘管理器
                StorageManager storageManager = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
                //调用新Api(确保在26以上)
                long appTotal = 0;
                for (StorageVolume storageVolume : storageManager.getStorageVolumes()) {
                    //获取存储卷的uuid
                    String uuidStr = storageVolume.getUuid();
                    // A null volume UUID is mapped to UUID_DEFAULT.
                    UUID uuid;
                    try {
                        uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                    } catch (IllegalArgumentException e) {
                        // A portable card's short FAT id (e.g. 1A2B-3C4D) is no UUID, and such a
                        // card holds no installed app.
                        continue;
                    }

                    //APP分配的ID
                    int uid = -1;

                    try {
                        // If the package is gone, uid stays -1 and the query still runs with it.
                        uid = activity.getPackageManager().getApplicationInfo(pkg, PackageManager.GET_META_DATA).uid;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    try {
                        //以上两个参数调用方法获得存储状态对象
                        StorageStats storageStats = storageStatsManager.queryStatsForUid(uuid, uid);
                        //直接拿到APP占用的字节总数
                        long app_bytes = storageStats.getAppBytes();
                        appTotal += app_bytes;

                    } catch (IOException e) {
                        // A failed query adds nothing for that volume.
                        e.printStackTrace();
                    }
                }
                sizeList.add(appTotal);
                if (isLast) {
                    applySizes();
                }
            }

        }

    }

    /**
     * appList and sizeList are emptied before reloading, and totalSize keeps its value until
     * applySizes resets it.
     */
    public void reload() {
        try {
            appList.clear();
            sizeList.clear();
            sizesReceived = 0;
            loadAppList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies sizes onto apps by index and sums them, e.g. 100 and 250 bytes give totalSize 350.
     * sizeList must be at least as long as appList, or get(i) throws.
     */
    public void applySizes() {
        totalSize = 0;
        for (int i = 0; i < appList.size(); i++) {
            AppInfoBean data = appList.get(i);
            long codeSize = sizeList.get(i);
            data.packageSize = codeSize;
            totalSize += codeSize;
        }
        ((PhoneThinResultActivity) attachedView).updateData(appList.size(), totalSize);
    }

    /**
     * Records codeSize at its app's index whatever succeeded says. The package name argument is
     * not stored.
     */
    public class PackageSizeCallback extends IPackageStatsObserver.Stub {

        public int index;

        public PackageSizeCallback(String input, int index) {
            this.index = index;
        }

        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
            // Callbacks come on binder threads, several at once and in any order.
            synchronized (AppSizeLoader.this) {
                sizeList.set(index, pStats.codeSize);
                if (++sizesReceived == appList.size()) applySizes();
            }
        }
    }

}
