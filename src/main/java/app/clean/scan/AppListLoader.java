/*
 * Holds an activity reference and an empty appInfos list for other code to fill. Apart from
 * passing 2 to the DualMapStore constructor, it does no work of its own.
 */
package app.clean.scan;

import ad.cache.DualMapStore;

import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class AppListLoader extends DualMapStore {
    public List<AppInfoBean> appInfos = new ArrayList<>();
    public RxAppCompatActivity activity;

    public AppListLoader(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;
    }
}
