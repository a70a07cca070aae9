/*
 * Walks a directory tree and sorts each .mp4 file whose name does not start with wx_camera into
 * one of four title groups by modification age, then totals each group's byte size. Callers must
 * put at least four groups in titleEntities before scanning and call computeSizes afterwards.
 * scanDirectory only appends and does not reset the groups.
 */
package app.clean.scan;

import android.os.Environment;

import ad.cache.DualMapStore;
import io.reactivex.disposables.Disposable;
import app.clean.util.DateUtils;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileScanner extends DualMapStore {
    public String rootPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
    public List<FileTitleEntity> titleEntities = new ArrayList<>();
    public Disposable subscription;
    public int videoCount = 0;
    public int totalCount = 0;

    public FileScanner() {
        super(2);
    }

    /**
     * Recurses depth-first. A path that is not a directory, or whose listFiles returns null, adds
     * nothing.
     */
    public final void scanDirectory(String path) {
        File parentFile = new File(path);
        if (parentFile.isDirectory()) {
            File[] files = parentFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        scanDirectory(path + "/" + file.getName());
                    } else if (!file.getName().startsWith("wx_camera")&&file.getName().endsWith(".mp4")) {
                        FileChildEntity fileChildEntity = new FileChildEntity();
                        fileChildEntity.name = file.getName();
                        fileChildEntity.path = file.getPath();
                        fileChildEntity.size = file.length();
                        fileChildEntity.fileType = 1;
                        // The first matching test wins, so each file lands in one group only:
                        // index 0 for today, 1 for yesterday, 2 for within the week, 3 for older.
                        // If the list is shorter, get throws IndexOutOfBoundsException.
                        if (DateUtils.isSameDay(System.currentTimeMillis(), file.lastModified())) {
                            titleEntities.get(0).lists.add(fileChildEntity);
                        } else if (DateUtils.isYesterday(file.lastModified())) {
                            titleEntities.get(1).lists.add(fileChildEntity);
                        } else if (DateUtils.isWithinWeek(System.currentTimeMillis(), file.lastModified())) {
                            titleEntities.get(2).lists.add(fileChildEntity);
                        } else {
                            titleEntities.get(3).lists.add(fileChildEntity);
                        }
                    }
                }
            }
        }
    }

    /**
     * Overwrites each group's size with the sum of its children's sizes; for example, sizes 300
     * and 700 give 1000. A null or empty list is left as it is.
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
