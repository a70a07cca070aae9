/*
 * Extends DualMapStore, built with the argument 2, and holds the activity together with mutable
 * lists of video beans and files. It has no logic of its own beyond storing them.
 */
package app.clean.scan;

import ad.cache.DualMapStore;

import com.solroto.clean.ui.main.bean.VideoInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class VideoManagePresenter extends DualMapStore {

  public RxAppCompatActivity activity;
  public List<VideoInfoBean> videos = new ArrayList<>();
  public List<File> files = new ArrayList<>();

  public VideoManagePresenter(RxAppCompatActivity rxActivity) {
    super(2);
    this.activity = rxActivity;
  }

}
