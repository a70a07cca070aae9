/*
 * Walks a directory tree for .jpg and .png files and puts those whose names start with "mmexport"
 * into groups 1 to 4 of titles, by last-modified time. Index 0 is never written here, yet titles
 * must hold at least five groups before scanning. updateTitleSizes totals each group's sizes and
 * is called by WxImgSaveObserver before the list is shown.
 */
package app.clean.scan;

import ad.cache.DualMapStore;

import android.os.Environment;

import app.clean.util.TimeUtils;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 微信已保存图片扫描
 */
public class WxImgSaveScanner extends DualMapStore {
    public String rootPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
    public List<FileTitleEntity> titles = new ArrayList<>();
    public Disposable disposable;
    public int totalBytes = 0;
    public int copiedBytes = 0;

    public WxImgSaveScanner() {
        super(2);
    }

    public final void scanDirectory(String path) {
        File dir = new File(path);
        if (dir.isDirectory()) {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        scanDirectory(path + "/" + file.getName());
                    } else {
                        // The suffix test is case-sensitive, so ".JPG" or ".PNG" files are
                        // skipped.
                        if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                            FileChildEntity entity = new FileChildEntity();
                            entity.name = file.getName();
                            entity.path = file.getPath();
                            entity.size = file.length();
                            // The checks run in order and the first match wins. For example, an
                            // mmexport file from today lands only in index 1. Non-mmexport images
                            // match no branch.
                            if (file.getName().startsWith("mmexport") && TimeUtils.isToday(System.currentTimeMillis(), file.lastModified())) {
                                titles.get(1).lists.add(entity);
                            } else if (file.getName().startsWith("mmexport") && TimeUtils.isYesterday(file.lastModified())) {
                                titles.get(2).lists.add(entity);
                            } else if (file.getName().startsWith("mmexport") && TimeUtils.isThisWeek(System.currentTimeMillis(), file.lastModified())) {
                                titles.get(3).lists.add(entity);
                            } else if (file.getName().startsWith("mmexport")) {
                                titles.get(4).lists.add(entity);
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
            // Each size is replaced with a fresh total, so repeated calls give the same result.
            title.size = totalSize;
        }
    }
}
