/*
 * Lists installed non-system apps whose package names are in a stored set, the opposite selection
 * to UserAppLoader. refreshWhiteList loads on the io scheduler and calls refData on the main
 * thread only after completion, so appInfos is written off the main thread and read afterwards.
 * loadWhiteListApps can also be called directly on the caller's thread.
 */
package app.clean.scan;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ad.cache.DualMapStore;
import io.reactivex.disposables.Disposable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import app.clean.util.PrefsReader;
import app.lifecycle.PrefsProvider;

import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class WhiteListAppLoader extends DualMapStore {
    public List<AppInfoBean> appInfos = new ArrayList<>();
    public RxAppCompatActivity activity;

    public WhiteListAppLoader(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * A type of "white_list" reads one preference key. Any other value, null included, reads the
     * other key in the same preferences file.
     */
    public void loadWhiteListApps(String type) {
        PackageManager pManager = activity.getPackageManager();
        List<PackageInfo> packageInfos = pManager.getInstalledPackages(0);

        Set<String> packages;
        if ("white_list".equals(type)) {
            packages = PrefsReader.getStringSet(PrefsProvider.getPrefs(activity, "caches_name_white_list_install_packe"), "white_list_install_packe_name");
        } else {
            packages = PrefsReader.getStringSet(PrefsProvider.getPrefs(activity, "caches_name_white_list_install_packe"), "white_list_soft_install_packe_name");
        }

        // Clearing first means each load replaces the previous list instead of adding to it.
        this.appInfos.clear();

        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            // skip system apps
            if ((packageInfo.applicationInfo.flags & 1) == 0) {
                boolean flag = false;
                Iterator it = packages.iterator();

                while (it.hasNext()) {
                    if (((String) it.next()).equals(packageInfo.packageName)) {
                        flag = true;
                    }
                }

                // Only matches are kept. For example, with the stored set {a.b} and non-system
                // apps a.b and c.d installed, appInfos holds a.b alone.
                if (flag) {
                    AppInfoBean appInfo = new AppInfoBean();
                    appInfo.name = packageInfo.applicationInfo.loadLabel(activity.getPackageManager()).toString();
                    appInfo.icon = packageInfo.applicationInfo.loadIcon(activity.getPackageManager());
                    appInfo.installTime = packageInfo.firstInstallTime;
                    appInfo.packageName = packageInfo.packageName;
                    this.appInfos.add(appInfo);
                }
            }
        }

    }

    /**
     * The anonymous task captures type. It emits no items and only signals completion.
     */
    public void refreshWhiteList(String type) {
        ObservableOnSubscribe<Integer> task = new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> e) throws Exception {
                try {
                    // Exceptions from the load are printed and swallowed, so onComplete still
                    // fires. refData then runs on whatever appInfos holds, which may be a partly
                    // filled list.
                    loadWhiteListApps(type);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                e.onComplete();
            }
        };

        // By completion, attachedView must hold a WhiteListSpeedManageActivity, or the cast throws
        // on the main thread.
        Observable.create((task)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {

            }

            // Nothing here calls refData, so a load that ends in onError leaves the activity
            // without a refresh.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                ((WhiteListSpeedManageActivity) attachedView).refData();
            }
        });
    }

}
