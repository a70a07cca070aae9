/*
 * Scans installed user apps for their sizes and walks a directory tree totalling .mp4 bytes,
 * reporting to the PhoneThinActivity in attachedView. Both scans run on the RxJava io scheduler
 * and add into the shared totalSize field, which neither resets. Before API 26, sizes arrive
 * through AppSizeCallback on binder threads via the hidden getPackageSizeInfo method; from API 26
 * they come from StorageStatsManager inside the io task. In both paths updateData is called from
 * those background threads, not through the main-thread observer.
 */
package app.clean.scan;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ad.cache.DualMapStore;

import api.track.HttpLogger;

import diagnostics.StorageUtils;


import android.content.pm.IPackageStatsObserver;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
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
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.solroto.clean.ui.main.activity.PhoneThinActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PhoneThinPresenter extends DualMapStore {
    /**
     * User apps found by the latest scanInstalledApps call; the list is cleared when each call
     * starts.
     */
    public List<AppInfoBean> apps = new ArrayList<>();
    public RxAppCompatActivity activity;
    /**
     * Per-app byte counts in arrival order; on API 26 and later there is one entry per app and
     * storage volume queried.
     */
    public List<Long> appSizes = new ArrayList<>();
    /**
     * Running byte sum shared by the app-size scan and the .mp4 directory scan.
     */
    public long totalSize = 0;

    public PhoneThinPresenter(RxAppCompatActivity rxAppCompatActivity) {
        super(2);
        activity = rxAppCompatActivity;
    }

    /**
     * Formats d as a percentage of d2 with up to i fraction digits, rounding half up, in the
     * default locale's style. For example, d = 1, d2 = 3 and i = 2 give "33.33". A d2 of zero
     * yields the infinity or NaN text.
     */
    public String formatPercent(double d, double d2, int i) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance();
        decimalFormat.setMaximumFractionDigits(i);//设置保留多少位小数
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);// 取位策略
        return decimalFormat.format((d / d2) * 100) + "";
    }

    public void scanInstalledApps() {
        try {
            Observable task = Observable.create((io.reactivex.ObservableOnSubscribe<String>) new io.reactivex.ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(io.reactivex.ObservableEmitter<String> request) throws Exception {
                    Thread.sleep(1000);
                    // Only apps is cleared, so appSizes and totalSize carry over from earlier
                    // scans.
                    apps.clear();
                    List<PackageInfo> packages = activity.getPackageManager().getInstalledPackages(0);//所有已安装包
                    for (int i = 0; i < packages.size(); i++) {
                        //循环所有包
                        PackageInfo packageInfo = packages.get(i);
                        if ((ApplicationInfo.FLAG_SYSTEM & packageInfo.applicationInfo.flags) == 0) {//判断非系统app
                            AppInfoBean appInfo = new AppInfoBean();
                            appInfo.name = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                            appInfo.icon = packageInfo.applicationInfo.loadIcon(activity.getPackageManager());
                            appInfo.installTime = packageInfo.firstInstallTime;
                            appInfo.packageName = packageInfo.packageName;
                            apps.add(appInfo);
                        }
                    }
                    for (int i = 0; i < apps.size(); i++) {
                        AppInfoBean app = apps.get(i);
                        // b marks the last app in the list, which the view receives as the
                        // final-update flag.
                        boolean b = i == apps.size() - 1;
                        // Before API 26, each size request answers later through AppSizeCallback,
                        // so this loop does not wait for results.
                        if (Build.VERSION.SDK_INT < 26) {
                            String str = app.packageName;
                            if (!TextUtils.isEmpty(str)) {
                                PackageManager pm = activity.getPackageManager();
                                try {
                                    Method method = pm.getClass().getMethod("getPackageSizeInfo", String.class, IPackageStatsObserver.class);
                                    method.invoke(pm, str, new AppSizeCallback(str, b));
                                } catch (Exception e) {
                                    Log.e("asdfg", StorageUtils.startBuilder("").append(e.getMessage()).toString());
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // From API 26, sizes are read synchronously from StorageStatsManager
                            // once for each storage volume.
                            String packageName = app.packageName;
                            StorageStatsManager storageStatsManager = (StorageStatsManager) activity.getSystemService(Context.STORAGE_STATS_SERVICE);
                            StorageManager storageManager = (StorageManager) activity.getSystemService(Context.STORAGE_SERVICE);
                            List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
                            for (StorageVolume storageVolume : storageVolumes) {
                                String uuidStr = storageVolume.getUuid();
                                UUID uuid;
                                try {
                                    // A null volume UUID denotes primary storage, which
                                    // StorageManager.UUID_DEFAULT identifies.
                                    uuid = uuidStr == null ? StorageManager.UUID_DEFAULT : UUID.fromString(uuidStr);
                                } catch (IllegalArgumentException e) {
                                    // A portable card's short FAT id (e.g. 1A2B-3C4D) is no
                                    // UUID, and such a card holds no installed app.
                                    continue;
                                }
                                Context context = activity;
                                // If the package lookup fails, uid stays -1 and the query below
                                // still runs with it.
                                int uid = -1;
                                try {
                                    ApplicationInfo packageInfo = context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                                    uid = packageInfo.uid;
                                } catch (PackageManager.NameNotFoundException ne) {
                                    ne.printStackTrace();
                                }
                                try {
                                    StorageStats stats = storageStatsManager.queryStatsForUid(uuid, uid);
                                    // Each volume adds its own entry and makes its own updateData
                                    // call, so one app can yield several updates. Only IOException
                                    // is caught here; any other exception ends the task through
                                    // onError.
                                    appSizes.add(stats.getAppBytes());// app的大小
                                    totalSize += stats.getAppBytes();
                                    if (b) {
                                        ((PhoneThinActivity) attachedView).updateData(apps.size(), totalSize, true);
                                    } else {
                                        ((PhoneThinActivity) attachedView).updateData(apps.size(), totalSize, false);
                                    }
                                } catch (IOException ie) {
                                    ie.printStackTrace();
                                }
                            }
                        }
                    }
                    // No onNext is ever emitted, so the observer below can only see completion or
                    // an error.
                    request.onComplete();
                }
            });

            // The work runs on the io scheduler and is observed on the main thread. Every observer
            // callback is empty, so errors from the task are dropped.
            task.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.Observer() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                }

                @Override
                public void onNext(java.lang.Object o) {
                    String s = (String) o;
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                }
            });
        } catch (Exception e) {
            // Catches only failures while building or subscribing; errors inside the task go to
            // onError instead.
            e.printStackTrace();
        }
    }

    /**
     * Receives one package's stats from getPackageSizeInfo; the packageName argument is not
     * stored.
     */
    public class AppSizeCallback extends IPackageStatsObserver.Stub {
        /**
         * Set when the request was made for the last app in the list.
         */
        public boolean isLast;

        public AppSizeCallback(String packageName, boolean isLast) {
            this.isLast = isLast;
        }

        @Override
        public void onGetStatsCompleted(PackageStats pStats, boolean succeeded) throws RemoteException {
            // Callbacks come on binder threads, several at once, so the sums are kept under a
            // lock.
            synchronized (PhoneThinPresenter.this) {
                // Counts only codeSize; the data and cache sizes in PackageStats are left out.
                long codeSize = pStats.codeSize;  //应用程序大小
                appSizes.add(codeSize);// app的大小
                totalSize += codeSize;
                if (isLast) {
                    ((PhoneThinActivity) attachedView).updateData(apps.size(), totalSize, true);
                } else {
                    ((PhoneThinActivity) attachedView).updateData(apps.size(), totalSize, false);
                }
            }
        }
    }

    //旋转图标
    public ObjectAnimator rotateIcon(ImageView action) {
        // Started before returning and repeats forever, so the caller must keep the returned
        // animator and cancel it.
        ObjectAnimator rotateAnimation = ObjectAnimator.ofFloat(action, "rotation", 0, 360);//执行旋转
        rotateAnimation.setDuration(500L);//毫秒
        rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);//无限循环
        rotateAnimation.setInterpolator(new LinearInterpolator());//匀速
        rotateAnimation.start();
        return rotateAnimation;
    }

    /**
     * Depth-first walk that emits every entry's lower-cased name, directories included, before
     * descending. It adds the length of each file ending in .mp4 to totalSize, so "Clip.MP4" is
     * emitted as "clip.mp4" and counted.
     */
    public final void scanDirectory(String path, io.reactivex.ObservableEmitter<String> request) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null for unreadable directories, which are skipped.
            if (files != null) {
                for (File f : files) {
                    String filename = f.getName().toLowerCase();
                    request.onNext(filename);
                    if (f.isDirectory()) {
                        // The child path is built from path, "/" and the entry's original-case
                        // name.
                        scanDirectory(HttpLogger.concat(path, "/").append(f.getName()).toString(), request);
                    } else {
                        if (filename.endsWith(".mp4")) {
                            totalSize += f.length();
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs scanDirectory on an io thread; each emitted name reaches the view on the main thread.
     */
    public void startScan(String path) {
        Observable task = Observable.create((io.reactivex.ObservableOnSubscribe<String>) new io.reactivex.ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(io.reactivex.ObservableEmitter<String> request) throws Exception {
                scanDirectory(path, request);
                request.onComplete();
            }

        });
        task.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.Observer() {
            @Override
            public void onSubscribe(io.reactivex.disposables.Disposable d) {

            }

            @Override
            public void onNext(java.lang.Object o) {
                // Each name goes to the view together with the running total, which the io thread
                // keeps increasing.
                String s = (String) o;
                ((PhoneThinActivity) attachedView).updateText(s, totalSize);
            }

            @Override
            public void onError(Throwable e) {

            }

            // Because onError is empty, a failing scan never reaches the view's onComplete.
            @Override
            public void onComplete() {
                ((PhoneThinActivity) attachedView).onComplete();
            }

        });

    }
}
