/*
 * Sorts every file under a directory tree into date groups in titles, then totals each group's
 * bytes. scanDirectory recurses into subfolders and files each entry by its last modified time,
 * and computeSizes sums the sizes per group. titles starts empty and nothing here fills it, so at
 * least four groups must be added before scanning.
 */
package app.clean.scan;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.util.FileDateUtils;
import ad.cache.DualMapStore;

public class QqImgScanner extends DualMapStore {
    public String qqPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MobileQQ";
    public List<FileTitleEntity> titles = new ArrayList<>();

    public QqImgScanner() {
        super(2);
    }

    public final void scanDirectory(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File listFile : files) {
                    if (listFile.isDirectory()) {
                        scanDirectory(path + "/" + listFile.getName());
                    } else {
                        FileChildEntity entity = new FileChildEntity();
                        entity.name =listFile.getName();
                        entity.path =listFile.getPath();
                        entity.size = listFile.length();
                        // Checks run in order and the first match wins: group 0 is for today, 1
                        // for this week, 2 for this month and 3 for anything else.
                        if(FileDateUtils.isToday(System.currentTimeMillis(),listFile.lastModified())){
                            titles.get(0).lists.add(entity);
                        }else if(FileDateUtils.isThisWeek(listFile.lastModified())){
                            titles.get(1).lists.add(entity);
                        }else if(FileDateUtils.isThisMonth(System.currentTimeMillis(),listFile.lastModified())){
                            titles.get(2).lists.add(entity);
                        }else{
                            titles.get(3).lists.add(entity);
                        }

                    }
                }
            }
        }
    }
    public void computeSizes(List<FileTitleEntity> titles){
        if(titles==null||titles.size()==0) return;
        for (FileTitleEntity title : titles) {
            long sum = 0;
            for (FileChildEntity list : title.lists) {
                sum+=list.size;
            }
            // Replaces the earlier total rather than adding to it; children of 100 and 250 bytes
            // give 350.
            title.size= sum;
        }
    }
}
