/*
 * Walks a directory tree, sorts image files into the groups in titles, and sums each group's size.
 * It also holds the byte counters that WxCopyFilesTask uses for copy progress. scanDir indexes
 * titles 0 to 3. The constructor leaves titles empty, so four groups must be added before a scan.
 */
package app.wechat.clean;

import android.os.Environment;
import android.util.Log;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ad.cache.DualMapStore;

import api.track.HttpLogger;

import app.clean.util.DateUtils;

import diagnostics.StorageUtils;

public class WxImageScanner extends DualMapStore {

   /**
    * Start directory for WxScanTask. It is not assigned here and must be set before scanning.
    */
   public String rootPath;
   public String microMsgPath;
   public List<FileTitleEntity> titles;
   /**
    * Total bytes to copy, the divisor for progress. As an int, it holds sums up to
    * Integer.MAX_VALUE.
    */
   public int totalSize;
   /**
    * Bytes copied so far; WxCopyFilesTask adds to it after every chunk.
    */
   public int copiedSize;

   public WxImageScanner() {
      super(2);
      // MicroMsg path under the external storage root.
      this.microMsgPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
      this.titles = new ArrayList<>();
      new ArrayList<>();
      this.totalSize = 0;
      this.copiedSize = 0;
   }

   // Thumbnails go to group 0, other images are grouped by their modification time.
   public final void scanDir(String path) {
      File dir = new File(path);
      // Non-directories, and directories whose listing fails, are skipped without error.
      if (dir.isDirectory()) {
         File[] files = dir.listFiles();
         if (files != null) {
            int i = 0;

            for(int count = files.length; i < count; ++i) {
               File file = files[i];
               if (file.isDirectory()) {
                  // Subdirectories are scanned recursively, so depth follows the nesting of the
                  // tree.
                  scanDir(HttpLogger.concat(path, "/").append(file.getName()).toString());
               } else {
                  FileChildEntity entity;
                  // Names starting with "th_" go to group 0 whatever their extension, and their
                  // display name gets ".jpg" added: "th_abc" becomes "th_abc.jpg".
                  if (file.getName().startsWith("th_")) {
                     entity = new FileChildEntity();
                     entity.name = file.getName() + ".jpg";
                     entity.path = file.getPath();
                     entity.size = file.length();
                     entity.parentId = 0;
                     Log.i("WXCleanImg.class", StorageUtils.startBuilder("file=").append(file.getName()).append(",path").append(file.getPath()).append(",time=").append(file.lastModified()).toString());
                     this.titles.get(0).lists.add(entity);
                  } else if (!file.getName().endsWith(".jpg") && !file.getName().endsWith(".png")) {
                     continue;
                  } else {
                     entity = new FileChildEntity();
                     entity.name = file.getName();
                     entity.path = file.getPath();
                     entity.size = file.length();
                     Log.i("WXCleanImg.class", StorageUtils.startBuilder("file=").append(file.getName()).append(",time=").append(file.lastModified()).toString());
                     // A name with "th_" after its start still goes to group 0.
                     if (file.getName().contains("th_")) {
                        entity.parentId = 0;
                        this.titles.get(0).lists.add(entity);
                     } else if (DateUtils.isSameDay(System.currentTimeMillis(), file.lastModified())) {
                        entity.parentId = 1;
                        this.titles.get(1).lists.add(entity);
                     } else if (DateUtils.isThisWeek(file.lastModified())) {
                        entity.parentId = 2;
                        this.titles.get(2).lists.add(entity);
                     } else if (DateUtils.isThisMonth(System.currentTimeMillis(), file.lastModified())) {
                        entity.parentId = 3;
                        this.titles.get(3).lists.add(entity);
                     }
                  }
               }
            }

         }
      }
   }

   /**
    * Sets each group's size to the sum of its children's sizes; a null or empty list changes
    * nothing. Example: children of 100 and 250 bytes give 350.
    */
   public void computeSizes(List<FileTitleEntity> list) {
      if (list != null) {
         if (list.size() != 0) {
            Iterator titleIterator = list.iterator();

            while(titleIterator.hasNext()) {
               FileTitleEntity title = (FileTitleEntity)titleIterator.next();
               long total = 0L;

               // The loop body is empty; the sum is built in the update clause.
               for(Iterator childIterator = title.lists.iterator(); childIterator.hasNext(); total += ((FileChildEntity)childIterator.next()).size) {
               }

               title.size = total;
            }

         }
      }
   }
}
