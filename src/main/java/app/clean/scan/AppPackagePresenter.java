/*
 * Holds the state of an APK package scan: the activity, the File list fed to AppInfoScanner and
 * the AppInfoBean list that scanner fills. It also offers a filter that splits those beans by
 * install state.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ad.cache.DualMapStore;

public class AppPackagePresenter extends DualMapStore {

  public AppPackagePresenter(RxAppCompatActivity activity) {
    super(2);
    this.activity = activity;
  }

  public RxAppCompatActivity activity;
  /**
   * Filled by AppInfoScanner, read by getAppsByInstallState, and passed whole to the view by
   * InstallPackageObserver.
   */
  public List<AppInfoBean> appInfos = new ArrayList<>();
  public List<File> cachedFiles = new ArrayList<>();

  // which == 0 selects installed packages, which == 1 packages that are not installed
  public List getAppsByInstallState(int which) {
    List<AppInfoBean> list = appInfos;
    ArrayList destination = new ArrayList<>();
    for (AppInfoBean bean : list) {
      // Both branches leave out one hard-coded package name, and any value of which other than 0
      // or 1 yields an empty list.
      if (which == 0 && bean.isInstall && !"com.hellogeek.fycleanking".equals(bean.packageName)) {
        destination.add(bean);
        continue;
      }
      if (which == 1 && !bean.isInstall && !"com.hellogeek.fycleanking".equals(bean.packageName)) {
        destination.add(bean);
      }
    }
    return destination;
  }
}
