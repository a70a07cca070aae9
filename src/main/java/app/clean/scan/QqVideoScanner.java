/*
 * Finds .mp4 files under a directory tree, sorts them into date groups in titles and totals each
 * group's bytes. scanVideos recurses into subfolders, skips every other file type and places each
 * video by its last modified time; computeSizes sums the sizes per group. Nothing here fills
 * titles, so at least four groups must exist before a scan.
 */
package app.clean.scan;

import android.os.Environment;
import android.util.Log;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.util.FileDateUtils;
import ad.cache.DualMapStore;

public class QqVideoScanner extends DualMapStore {
    public String qqPath = Environment.getExternalStorageDirectory().getPath() + "/tencent/MobileQQ";
    public List<FileTitleEntity> titles = new ArrayList<>();

    public QqVideoScanner() {
        super(2);
    }

    public final void scanVideos(String path) {
        File file = new File(path);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File listFile : files) {
                    if (listFile.isDirectory()) {
                        scanVideos(path + "/" + listFile.getName());
                    } else {
                        // Only names ending in .mp4 count, and endsWith is case sensitive, so
                        // VIDEO.MP4 is skipped.
                        if(listFile.getName().endsWith(".mp4")) {
                            FileChildEntity entity = new FileChildEntity();
                            entity.name = listFile.getName();
                            entity.path = listFile.getPath();
                            entity.size = listFile.length();
                            entity.fileType = 1;
                            Log.i("WXImgCamera.class","filename="+entity.path);
                            // First match wins: today goes to group 0, this week to 1, this month
                            // to 2, and anything else to 3.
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
    }
    
    public void computeSizes(List<FileTitleEntity> titles){
        if(titles==null||titles.size()==0) return;
        for (FileTitleEntity title : titles) {
            long sum = 0;
            for (FileChildEntity list : title.lists) {
                sum+=list.size;
            }
            // Overwrites the group's size, so a second call gives the same total; an empty group
            // gets 0.
            title.size= sum;
        }
    }
}
