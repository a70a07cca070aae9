/*
 * Walks a fixed three-level layout under task.path and loads matching files into the groups in
 * task.files, then signals once with an empty string and completes. At the first level it enters
 * only folders whose names are longer than 20 characters. Inside those it enters only child
 * folders named exactly video, and inside those it reads the files themselves. Images go to group
 * 0 and .mp4 videos to groups 1 to 4 by age, so task.files must hold at least five groups.
 */
package app.clean.scan;

import android.util.Log;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;

import app.clean.util.FileDateUtils;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class ScanQqVideoTask implements ObservableOnSubscribe<String> {
    public final VideoScanTask task;

    public ScanQqVideoTask(VideoScanTask task) {
        this.task=task;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        File file = new File(task.path);
        if(file.isDirectory()) {
            File[] files = file.listFiles();
            if(files!=null) {
                for (File f : files) {
                    // A folder whose name has 20 characters or fewer is skipped whole, and so is
                    // any plain file at this level.
                    if(f.isDirectory()&&f.getName().length()>20) {
                        File[] fs = f.listFiles();
                        if(fs!=null) {
                            for (File f2 : fs) {
                                if(f2.isDirectory()&&f2.getName().equals("video")) {
                                    File[] fs2 = f2.listFiles();
                                    if(fs2!=null) {
                                        for (File f3 : fs2) {
                                            // Nested folders inside video are not searched.
                                            if (f3.isDirectory()){
                                                continue;
                                            }else if(f3.getName().endsWith(".jpg")||f3.getName().endsWith(".png")){
                                                FileChildEntity entity = new FileChildEntity();
                                                entity.name =f3.getName();
                                                entity.path =f3.getPath();
                                                entity.size = f3.length();
                                                // parentId always equals the index of the group the
                                                // entry joins, here 0 for .jpg and .png.
                                                entity.parentId = 0;
                                                task.files.get(0).lists.add(entity);
                                            }else  if(f3.getName().endsWith(".mp4")) {
                                                FileChildEntity entity = new FileChildEntity();
                                                entity.name =f3.getName();
                                                entity.path =f3.getPath();
                                                entity.size = f3.length();
                                                entity.fileType = 1;
                                                Log.i("WXCleanImg.class","file="+f3.getName()+",time="+f3.lastModified());
                                                // Age checks run in order and the first match wins.
                                                // A video that isToday accepts gets parentId 1,
                                                // lands in group 1 and never reaches the week check;
                                                // one that no check accepts falls to group 4.
                                                if(FileDateUtils.isToday(System.currentTimeMillis(),f3.lastModified())){
                                                    entity.parentId = 1;
                                                    task.files.get(1).lists.add(entity);
                                                }else if(FileDateUtils.isThisWeek(f3.lastModified())){
                                                    entity.parentId = 2;
                                                    task.files.get(2).lists.add(entity);
                                                }else if(FileDateUtils.isThisMonth(System.currentTimeMillis(),f3.lastModified())){
                                                    entity.parentId = 3;
                                                    task.files.get(3).lists.add(entity);
                                                }else{
                                                    entity.parentId = 4;
                                                    task.files.get(4).lists.add(entity);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sent only after the whole walk, so an observer sees one signal whatever was found.
        emitter.onNext("");
        emitter.onComplete();
    }
}
