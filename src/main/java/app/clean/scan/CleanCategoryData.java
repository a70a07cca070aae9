/*
 * Model for file cleaning results: a list of second-level entities, a total size, and one entity
 * slot each for video, music, photo, APK, document and other files.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.bean.SecondLevelEntity;

import java.util.ArrayList;
import java.util.List;

import ad.cache.DualMapStore;

public class CleanCategoryData extends DualMapStore {

  public CleanCategoryData() {
    super(2);
  }

  public List<SecondLevelEntity> entities = new ArrayList<>();
  public long totalSize;
  public SecondLevelEntity videoEntity;
  public SecondLevelEntity musicEntity;
  public SecondLevelEntity photoEntity;
  public SecondLevelEntity apkEntity;
  public SecondLevelEntity docEntity;
  public SecondLevelEntity otherEntity;
}
