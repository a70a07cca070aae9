/*
 * Builds appInfos from installed non-system apps that are not in a stored set of package names.
 * For each app it reads the label, icon and install time from the PackageManager. The argument
 * picks which stored set is used, so one loader can work with either of two lists.
 */
package app.clean.scan;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ad.cache.DualMapStore;
import app.clean.util.PrefsReader;
import app.lifecycle.PrefsProvider;

import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class UserAppLoader extends DualMapStore {
    public List<AppInfoBean> appInfos = new ArrayList<>();
    public RxAppCompatActivity activity;

    public UserAppLoader(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;
    }

    /**
     * Any argument other than "white_list", null included, selects the second preference key.
     * Results are appended to appInfos, which this method does not clear.
     */
    public void loadUserApps(String sdd) {
        PackageManager pManager = this.activity.getPackageManager();
        List<PackageInfo> packageInfos = pManager.getInstalledPackages(0);
        Set<String> stringSet;
        if ("white_list".equals(sdd)) {
            stringSet = PrefsReader.getStringSet(PrefsProvider.getPrefs(this.activity, "caches_name_white_list_install_packe"), "white_list_install_packe_name");
        } else {
            stringSet = PrefsReader.getStringSet(PrefsProvider.getPrefs(this.activity, "caches_name_white_list_install_packe"), "white_list_soft_install_packe_name");
        }
        // Bit 1 of applicationInfo.flags is ApplicationInfo.FLAG_SYSTEM, so the test below keeps
        // only apps that do not have it set.
        for (int i = 0; i < packageInfos.size(); i++) {
            PackageInfo packageInfo = packageInfos.get(i);
            // skip system apps and this app itself
            if ((packageInfo.applicationInfo.flags & 1) == 0 && !"com.hellogeek.fycleanking".equals(packageInfo.packageName)) {
                boolean state = false;
                Iterator it = stringSet.iterator();

                // A linear scan with no early exit. state ends true if any stored name equals the
                // package name exactly.
                while (it.hasNext()) {
                    if (((String) it.next()).equals(packageInfo.packageName)) {
                        state = true;
                    }
                }

                // For example, with the stored set {a.b} and non-system apps a.b and c.d
                // installed, only c.d is added. Each app that is added needs a label load and an
                // icon load from the PackageManager.
                if (!state) {
                    AppInfoBean appInfo = new AppInfoBean();
                    appInfo.name = packageInfo.applicationInfo.loadLabel(this.activity.getPackageManager()).toString();
                    appInfo.icon = packageInfo.applicationInfo.loadIcon(this.activity.getPackageManager());
                    appInfo.installTime = packageInfo.firstInstallTime;
                    appInfo.packageName = packageInfo.packageName;
                    this.appInfos.add(appInfo);
                }
            }
        }
    }


}
