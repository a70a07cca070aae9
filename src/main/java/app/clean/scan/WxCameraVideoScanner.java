/*
 * Walks a directory tree for files whose names start with "wx_camera" and end in ".mp4". It puts
 * each match into one of four groups in titles, based on the file's last-modified time. titles
 * must already hold at least four FileTitleEntity groups before scanDirectory runs, or get throws
 * IndexOutOfBoundsException. updateTitleSizes then totals each group's child sizes. The
 * totalBytes, copiedBytes and disposable fields are shared with FileCopyOnSubscribe, which adds to
 * the byte count and disposes the subscription when a copy fails.
 */
package app.clean.scan;

import ad.cache.DualMapStore;

import android.os.Environment;
import android.util.Log;

import app.clean.util.TimeUtils;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import diagnostics.StorageUtils;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 微信视频文件扫描
 */
public class WxCameraVideoScanner extends DualMapStore {
    public String rootPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
    public List<FileTitleEntity> titles = new ArrayList<>();
    public Disposable disposable;
    public int totalBytes = 0;
    public int copiedBytes = 0;

    public WxCameraVideoScanner() {
        super(2);
    }

    public final void scanDirectory(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            // listFiles returns null on an I/O error, and such a directory is skipped without any
            // report.
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        scanDirectory(path + "/" + file.getName());
                    } else {
                        // The name match is case-sensitive, so a file ending in ".MP4" is ignored.
                        if (file.getName().startsWith("wx_camera") && file.getName().endsWith(".mp4")) {
                            FileChildEntity entity = new FileChildEntity();
                            entity.name = file.getName();
                            entity.path = file.getPath();
                            entity.size = file.length();
                            entity.fileType = 1;
                            Log.i("WXImgCamera.class", StorageUtils.startBuilder("filename=").append(entity.path).toString());
                            // The checks run in order and the first match wins. A file modified
                            // today goes only to index 0, even if isThisWeek would also hold. A
                            // file matching none of the checks goes to index 3.
                            if (TimeUtils.isToday(System.currentTimeMillis(), file.lastModified())) {
                                // Entries are only appended and never cleared here, so scanning
                                // again without emptying the groups repeats entries.
                                titles.get(0).lists.add(entity);
                            } else if (TimeUtils.isYesterday(file.lastModified())) {
                                titles.get(1).lists.add(entity);
                            } else if (TimeUtils.isThisWeek(System.currentTimeMillis(), file.lastModified())) {
                                titles.get(2).lists.add(entity);

                            } else {
                                titles.get(3).lists.add(entity);
                            }
                        }
                    }
                }
            }
        }
    }

    public void updateTitleSizes(List<FileTitleEntity> titles) {
        // A null or empty list is left as it is.
        if (titles == null || titles.size() == 0) {
            return;
        }
        for (FileTitleEntity title : titles) {
            long totalSize = 0;
            for (FileChildEntity child : title.lists) {
                totalSize += child.size;
            }
            // Each size is recomputed from the current children rather than added to, so repeated
            // calls give the same result.
            title.size = totalSize;
        }
    }

}
