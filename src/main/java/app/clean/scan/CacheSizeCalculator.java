/*
 * Sums the on-disk sizes of cached file paths stored as string sets under separate apk, video and
 * music keys. The sets are kept in the preference store that PrefsProvider returns for
 * "key_caches_files". Each getter reads its set fresh from preferences and adds File.length() of
 * every path.
 */
package app.clean.scan;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import ad.cache.DualMapStore;
import app.lifecycle.PrefsProvider;

public class CacheSizeCalculator extends DualMapStore {

  public CacheSizeCalculator(RxAppCompatActivity activity) {
    super(2);
    this.activity = activity;
  }

  public final RxAppCompatActivity activity;

  public long getApkCacheSize() {
    Set videoFiles = PrefsProvider.getPreferences(activity, "key_caches_files")
        .getStringSet("key_caches_files_apk", new HashSet<>());
    long size = 0L;
    for(String path: (Set<String>) videoFiles) {
      File file = new File(path);
      // File.length() returns 0 for a missing path, so stale entries add nothing; for example,
      // paths of 1,000 and 2,500 bytes give 3,500, and an empty or absent set gives 0.
      size += file.length();
    }
    return size;
  }

  /**
   * Same summing rule as getApkCacheSize, applied to the video key.
   */
  public long getVideoCacheSize() {
    Set videoFiles = PrefsProvider.getPreferences(activity, "key_caches_files")
        .getStringSet("key_caches_files_video", new HashSet<>());
    long size = 0L;
    for(String path: (Set<String>) videoFiles) {
      File file = new File(path);
      size += file.length();
    }
    return size;
  }

  /**
   * Same summing rule as getApkCacheSize, applied to the music key.
   */
  public long getMusicCacheSize() {
    Set videoFiles = PrefsProvider.getPreferences(activity, "key_caches_files")
        .getStringSet("key_caches_files_music", new HashSet<>());
    long size = 0L;
    for(String path: (Set<String>) videoFiles) {
      File file = new File(path);
      size += file.length();
    }
    return size;
  }
}
