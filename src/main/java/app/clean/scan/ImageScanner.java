/*
 * Recursively collects .jpg and .png files under a path into title groups, logging each path, then
 * totals each group's size. Only files whose names start with wx_camera are split by age; every
 * other image goes into one catch-all group. titleEntities needs at least five entries before
 * scanning, and nothing is cleared between scans.
 */
package app.clean.scan;

import android.os.Environment;
import android.util.Log;

import ad.cache.DualMapStore;
import io.reactivex.disposables.Disposable;
import app.clean.util.DateUtils;
import diagnostics.StorageUtils;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageScanner extends DualMapStore {
    public String rootPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
    public List<FileTitleEntity> titleEntities = new ArrayList<>();
    public Disposable subscription;
    public int imageCount = 0;
    public int totalCount = 0;

    public ImageScanner() {
        super(2);
    }

    /**
     * The suffix checks are case-sensitive, so names ending in .JPG or .PNG are skipped. A
     * directory whose listFiles returns null adds nothing.
     */
    public final void scanDirectory(String path) {
        File parentFile = new File(path);
        if (parentFile.isDirectory()) {
            File[] files = parentFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        scanDirectory(path + "/" + file.getName());
                    } else if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                        FileChildEntity fileChildEntity = new FileChildEntity();
                        fileChildEntity.name = file.getName();
                        fileChildEntity.path = file.getPath();
                        fileChildEntity.size = file.length();
                        // Builds a log line of the form filename=<path>. The line is only written
                        // to the log and is not stored.
                        String filename = StorageUtils.startBuilder("filename=").append(fileChildEntity.path).toString();
                        Log.i("WXImgCamera.class", filename);
                        // The checks run in order and the first match wins. A wx_camera file from
                        // today goes to index 1, from yesterday to 2, and from within the week to
                        // 3. Older wx_camera files and all other images go to 4. This method never
                        // writes index 0.
                        if (file.getName().startsWith("wx_camera") && DateUtils.isSameDay(System.currentTimeMillis(), file.lastModified())) {
                            titleEntities.get(1).lists.add(fileChildEntity);
                        } else if (file.getName().startsWith("wx_camera") && DateUtils.isYesterday(file.lastModified())) {
                            titleEntities.get(2).lists.add(fileChildEntity);
                        } else if (file.getName().startsWith("wx_camera") && DateUtils.isWithinWeek(System.currentTimeMillis(), file.lastModified())) {
                            titleEntities.get(3).lists.add(fileChildEntity);
                        } else {
                            titleEntities.get(4).lists.add(fileChildEntity);
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces each group's size with the sum of its children's sizes. A null or empty input does
     * nothing.
     */
    public void computeSizes(List<FileTitleEntity> list) {
        if (list != null && list.size() != 0) {
            for (FileTitleEntity titleEntity : list) {
                long sizeTotal = 0;
                for (FileChildEntity child : titleEntity.lists) {
                    sizeTotal += child.size;
                }
                titleEntity.size = sizeTotal;
            }
        }
    }
}
