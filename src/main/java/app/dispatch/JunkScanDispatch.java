/*
 * Serves as one object behind several callback interfaces; each method casts target to the type it
 * needs and forwards the call. Kind matters only in attachCompleter, and the other methods ignore
 * it. subscribe runs a junk scan on a presenter's model and pushes results to the emitter in a
 * fixed order: memory junk, APK junk, uninstall leftovers, cache junk when present, then the
 * string "FINISH". accept takes a list and hands it to the presenter's activity after closing the
 * loading dialog.
 */
package app.dispatch;

import app.activity.ActionCallback;
import cleanutil.ApkCollector;
import app.clean.util.FileDeleter;
import cleanutil.ListUtils;
import cleanutil.ScanModel;
import app.clean.util.SecureImageUtils;
import app.core.AppDatabases;
import ignore.IgnoredPackages;
import app.junk.JunkScanPresenter;
import app.clean.scan.CleanAnimationPresenter;
import view.CleanBaseView;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.text.TextUtils;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraRepository;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.solroto.clean.model.ApkFileInfo;
import com.solroto.clean.model.JunkWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.model.path.UselessApk;
import com.solroto.clean.tool.notify.activity.NotifyCleanSetActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;
import com.suke.widget.SwitchButton;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Ref;

/**
 * 多个回调接口的合并实现：attachCompleter 按 kind 分发，其余方法直接转发给 target。
 * <p>
 * subscribe 中包含垃圾扫描逻辑，依次上报内存、APK、卸载残留和缓存垃圾，最后上报 "FINISH"。
 */
public final class JunkScanDispatch
        implements ObservableOnSubscribe,
        Predicate,
        Consumer,
        SwitchButton.OooO0o,
        GDTAppDialogClickListener,
        ActionCallback,
        CallbackToFutureAdapter.Resolver {

    public final int kind;
    public final Object target;

    public JunkScanDispatch(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 0 resolves through the camera control, and every other kind resolves through the camera
     * repository; the method returns whatever that call gives back.
     */
    @Override public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0: return Camera2CameraControl.OooO0oo((Camera2CameraControl) target, completer);
            default: return CameraRepository.OooO00o((CameraRepository) target, completer);
        }
    }
    /**
     * Returns shouldContinue's decision for the counter held in target and the emitted Long.
     */
    @Override public boolean test(Object t) {
        return VirusKillOverallActivity.shouldContinue((Ref.IntRef) target, (Long) t);
    }
    @Override public void OooO0Oo(SwitchButton button, boolean isChecked) {
        NotifyCleanSetActivity.onNotifySwitch((NotifyCleanSetActivity) target, button, isChecked);
    }
    /**
     * The clicked index is ignored, so any click finishes the activity held in target.
     */
    @Override public void onButtonClick(int i) {
        ((Activity) target).finish();
    }
    @Override public void execute() {
        PhoneCleanActivity.startClean((PhoneCleanActivity) target);
    }
    /**
     * Each stage emits a JunkWrapper tagged with its result type, so a subscriber can tell which
     * stage a list belongs to. Only the APK stage is wrapped in try/catch.
     */
    @Override public void subscribe(ObservableEmitter event) {
        ObservableEmitter resultCallback = event;
        JunkScanPresenter cleanScanPresenter = (JunkScanPresenter) target;
        ArrayList<FirstJunkInfo> memoryList = cleanScanPresenter.model.getMemoryJunk();
        JunkWrapper memoryJunkInfo = new JunkWrapper(ScanningResultType.MEMORY_JUNK, memoryList);
        resultCallback.onNext(memoryJunkInfo);

        /**
         * 扫描apk文件
         */
        ScanModel model = cleanScanPresenter.model;
        // If the presenter has no model, this throws NullPointerException before the APK stage,
        // after memory junk has already been emitted.
        Objects.requireNonNull(model);
        ArrayList<FirstJunkInfo> apkCollections;
        // Maps each accepted APK path to its package name, so a file found twice is added only
        // once.
        LinkedHashMap<String, String> installApk = new LinkedHashMap<>();
        try {
            ArrayList<UselessApk> uninstallApkList = new ArrayList<>();
            // Records from the path database list candidate locations. An empty result leaves the
            // list empty, and no directory is scanned.
            List<UselessApk> list = AppDatabases.pathDatabase.uselessApkDao().getAll();
            if (!ListUtils.isEmpty(list)) {
                uninstallApkList.addAll(list);
            }

            apkCollections = new ArrayList<>();
            List<ApkFileInfo> filterApkList;
            ApkCollector apkCollector = new ApkCollector(model.context);
            for (int i = 0; i < uninstallApkList.size(); i++) {
                UselessApk uselessApk = uninstallApkList.get(i);
                // Stored paths are decrypted and then taken as relative to external storage, so a
                // decrypted "Download" becomes the storage root plus "/Download".
                String decodePath = SecureImageUtils.decryptString(uselessApk.getFilePath());
                String fileName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + decodePath;
                File file = new File(fileName);
                if (file.isDirectory()) {
                    apkCollector.collect(file);
                } else if (!TextUtils.isEmpty(file.getAbsolutePath())) {
                    // For a plain file, its parent directory is collected instead. With
                    // "/sdcard/Download/a.apk" the last slash sits before "a.apk", giving
                    // "/sdcard/Download". lastPos must be above 0, so a path directly under the
                    // root is skipped.
                    int lastPos = file.getAbsolutePath().lastIndexOf("/");
                    if (lastPos > 0) {
                        String dirFilePath = file.getAbsolutePath().substring(0, lastPos);
                        File dirFile = new File(dirFilePath);

                        if (dirFile.isDirectory()) {
                            apkCollector.collect(dirFile);
                        }
                    }
                }
            }
            // Results are read from the collector's static apkFiles field, which the collect calls
            // above fill.
            filterApkList = ApkCollector.apkFiles;
            if (!ListUtils.isEmpty(filterApkList)) {
                for (ApkFileInfo apkFileInfo : filterApkList) {
                    if (apkFileInfo != null) {
                        if (installApk.containsKey(apkFileInfo.getFilePath())) {
                            continue;
                        }
                        FirstJunkInfo apkInfo = new FirstJunkInfo();
                        //默认全选
                        apkInfo.setAllchecked(true);
                        apkInfo.setGarbageType("TYPE_APK");
                        apkInfo.setTotalSize(apkFileInfo.getApkSize());
                        apkInfo.setGarbageCatalog(apkFileInfo.getFilePath());
                        // 判断包名是否在忽略的APP名单内
                        if (model.isPackageExcluded(apkFileInfo.getPackageName())) {
                            continue;
                        }
                        PackageInfo installedPackageInfo = apkFileInfo.getPackageInfo();
                        ApplicationInfo applicationInfo = installedPackageInfo.applicationInfo;
                        // Pointing sourceDir and publicSourceDir at the APK file lets the label
                        // and icon lookups below read resources from that file rather than from an
                        // installed app.
                        applicationInfo.sourceDir = apkFileInfo.getFilePath();
                        applicationInfo.publicSourceDir = apkFileInfo.getFilePath();
                        apkInfo.setAppPackageName(apkFileInfo.getPackageName());
                        apkInfo.setVersionName(apkFileInfo.getVersionName());
                        apkInfo.setVersionCode(apkFileInfo.getVersionCode());
                        apkInfo.setAppGarbageName(model.packageManager.getApplicationLabel(apkFileInfo.getPackageInfo().applicationInfo).toString());
                        apkInfo.setGarbageIcon(model.loadIcon(applicationInfo));
                        apkInfo.setAppName(model.loadAppName(applicationInfo));
                        // Installed packages stay preselected. APKs whose package is not installed
                        // are described as uninstalled and start unchecked.
                        if (FileDeleter.isInstalled(apkFileInfo.getPackageName())) {
                            apkInfo.setDescp(model.context.getString(R.string.clean_apk_file_install));
                            apkInfo.setApkInstalled(true);
                            //默认全选
                            apkInfo.setAllchecked(true);
                        } else {
                            apkInfo.setDescp(model.context.getString(R.string.clean_apk_file_uninstall));
                            apkInfo.setApkInstalled(false);
                            apkInfo.setAllchecked(false);
                        }
                        //设置是否有层级
                        apkInfo.setIsthreeLevel(false);
                        // Checks the entry against the shared ignore list after it is built but
                        // before it is recorded or counted.
                        if (IgnoredPackages.getIgnored().contains(apkFileInfo.getPackageName())) {
                            continue;
                        }
                        installApk.put(apkInfo.getGarbageCatalog(), apkInfo.getAppPackageName());
                        apkCollections.add(apkInfo);
                        // Each accepted APK reports its size at once, so a listener can update a
                        // running total before the stage ends.
                        ScanModel.SizeListener listener = model.listener;
                        if (listener != null) {
                            listener.onSizeFound(apkInfo.getTotalSize());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the stage drops every APK gathered so far and leaves an empty list.
            apkCollections = new ArrayList<>();
        }
        // An empty result, whether from no matches or from a caught exception, is filled with the
        // model's fallback APK junk.
        if (ListUtils.isEmpty(apkCollections)) {
            apkCollections.addAll(cleanScanPresenter.model.getFallbackApkJunk());
        }
        resultCallback.onNext(new JunkWrapper(ScanningResultType.APK_JUNK, apkCollections));


        ArrayList<FirstJunkInfo> junkInfoList = cleanScanPresenter.model.getUninstallJunk();
        resultCallback.onNext(new JunkWrapper(ScanningResultType.UNINSTALL_JUNK, junkInfoList));


        HashMap<ScanningResultType, ArrayList<FirstJunkInfo>> cacheJunkMap = cleanScanPresenter.model.getCacheJunkMap();
        // Cache junk is emitted only when the map is non-empty, and only its CACHE_JUNK entry is
        // sent; that entry is null if the key is absent.
        if (!ListUtils.isEmpty(cacheJunkMap)) {
            ArrayList<FirstJunkInfo> list = cacheJunkMap.get(ScanningResultType.CACHE_JUNK);
            resultCallback.onNext(new JunkWrapper(ScanningResultType.CACHE_JUNK, list));
        }
        // The marker string follows the last stage, and no onComplete is called here.
        resultCallback.onNext("FINISH");
    }
    /**
     * Closes the loading dialog and passes the list on only while the presenter still holds an
     * activity. That activity must be a PhoneCleanActivity, or the cast fails.
     */
    @Override public void accept(Object t) {
        CleanAnimationPresenter presenter = (CleanAnimationPresenter) target;
        ArrayList list = (ArrayList) t;
        CleanBaseView view = (CleanBaseView) presenter.activity;
        if (view != null) {
            PhoneCleanActivity phone = (PhoneCleanActivity) view;
            phone.cancelLoadingDialog();
            ((PhoneCleanActivity) presenter.activity).getAccessListBelow(list);
        }
    }
}
