/*
 * Keeps the music screen's activity and two lists, music entries and files, which start empty and
 * are never filled here; the superclass is built with 2.
 */
package app.clean.scan;

import ad.cache.DualMapStore;

import com.solroto.clean.ui.main.bean.MusciInfoBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicManagePresenter extends DualMapStore {

  public RxAppCompatActivity activity;
  public List<MusciInfoBean> musicList = new ArrayList();
  public List<File> files = new ArrayList();

  /**
   * Keeps the activity reference for as long as this object lives.
   */
  public MusicManagePresenter(RxAppCompatActivity rxActivity){
    super(2);
    this.activity = rxActivity;
  }

}
