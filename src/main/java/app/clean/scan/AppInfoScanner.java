/*
 * Builds AppInfoBean entries for APK archive files on subscribe, for use as an RxJava source. It
 * first turns each path string in filePaths into a File and appends it to presenter.cachedFiles.
 * It then walks the whole cachedFiles list, parses each archive with PackageManager, and appends
 * each bean that gets a non-empty name to presenter.appInfos. Both lists live on the presenter,
 * which shares them with its other users. When the walk ends it emits a single empty string and
 * completes; the value serves only as a done signal.
 */
package app.clean.scan;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.io.File;
import java.util.Iterator;
import java.util.Set;

import app.clean.util.PackageUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class AppInfoScanner implements ObservableOnSubscribe<String> {

    public final AppPackagePresenter presenter;
    public final Set filePaths;

    public AppInfoScanner(AppPackagePresenter presenter, Set filePaths) {
        this.presenter = presenter;
        this.filePaths = filePaths;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        if (filePaths.size() > 0) {
            Iterator fileIterator = filePaths.iterator();

            while(fileIterator.hasNext()) {
                // Elements of the raw Set must be path strings; any other type throws
                // ClassCastException here.
                String name = (String)fileIterator.next();
                File file = new File(name);
                presenter.cachedFiles.add(file);
            }
        }

        Iterator cachedFileIter = presenter.cachedFiles.iterator();

        while(cachedFileIter.hasNext()) {
            File f = (File)cachedFileIter.next();
            Context mContext = presenter.activity;
            String path = f.getPath();
            AppInfoBean appInfo = new AppInfoBean();

            PackageManager packageManager = mContext.getPackageManager();
            // Returns null for a file that is not a parseable package archive, and such a file
            // skips the field filling below.
            PackageInfo packageInfo = packageManager.getPackageArchiveInfo(path, PackageManager.GET_ACTIVITIES);
            if (packageInfo != null) {
                ApplicationInfo appInfos = packageInfo.applicationInfo;
                // Pointing sourceDir and publicSourceDir at the archive lets getApplicationIcon
                // load the icon from a package that is not installed.
                appInfos.sourceDir = path;
                appInfos.publicSourceDir = path;
                appInfo.versionName = packageInfo.versionName;
                appInfo.icon = packageManager.getApplicationIcon(appInfos);
                appInfo.name = PackageUtils.getAppName(mContext, appInfos.packageName);
                appInfo.packageName = appInfos.packageName;
                appInfo.isInstall = PackageUtils.isInstalled(appInfo.packageName);
                appInfo.installTime = packageInfo.firstInstallTime;
                File file = new File(path);
                long length = file.length();
                appInfo.packageSize = length;
                appInfo.path = path;
                // installTime ends as the archive file's last-modified time, replacing the
                // firstInstallTime stored above.
                appInfo.installTime = file.lastModified();
            }

            // TextUtils.isEmpty counts null as empty, so only beans that received a name are kept.
            if (!TextUtils.isEmpty(appInfo.name)) {
                presenter.appInfos.add(appInfo);
            }
        }

        ObservableEmitter<String> emitter = e;
        emitter.onNext("");
        emitter.onComplete();
    }
}
