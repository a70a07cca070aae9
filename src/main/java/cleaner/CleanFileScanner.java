/*
 * Gathers size totals for the cleaning screens and runs two short animations. scanAllFiles and
 * scanVideoFiles walk a directory tree depth first and add file lengths into the public totalSize
 * and videoSize fields. Those fields keep growing across calls, since nothing here resets them;
 * ImageSizeObserver and VideoSizeObserver read them after a scan. The getSelected methods count
 * only entries whose select flag is set, taken either from the shared WxCleanData lists or from a
 * passed list of FileTitleEntity groups.
 */
package cleaner;

import ad.cache.DualMapStore;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import app.clean.anim.TextAnimUpdateListener;
import app.clean.util.FileDeleter;

import com.solroto.clean.tool.qq.bean.CleanWxClearInfo;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import wechat.WxCleanData;

public class CleanFileScanner extends DualMapStore {

    public CleanFileScanner(RxAppCompatActivity activity) {
        super(2);
    }

    /**
     * Bytes of every regular file reached by scanAllFiles, summed over all calls on this instance.
     */
    public long totalSize = 0L;

    /**
     * Lists the directory and recurses into each subdirectory by appending "/" and its name to
     * dirPath. A path that is not a directory, or whose listing returns null, adds nothing.
     * Example: a folder holding a.txt of 100 bytes and sub/b.txt of 50 bytes raises totalSize by
     * 150.
     */
    public final void scanAllFiles(String dirPath){
        File file = new File(dirPath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        // 递归遍历子目录
                        scanAllFiles(dirPath+"/"+f.getName());
                    } else {
                        FileChildEntity fileEntity = new FileChildEntity();
                        fileEntity.name = f.getName();
                        fileEntity.path = f.getPath();
                        fileEntity.size = f.length();
                        totalSize += f.length();
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when WxCleanData.fileList is null; otherwise it first copies the selected entries
     * and then adds their sizes. Example: sizes 10, 20 and 30 with the first and third selected
     * give 40.
     */
    public long getSelectedWxSize(){
        ArrayList<CleanWxClearInfo> sizeLists = new ArrayList<>();
        if (WxCleanData.fileList == null){
            return 0;
        }
        for (int i = 0; i < WxCleanData.fileList.size(); i++){
            if (WxCleanData.fileList.get(i).getIsSelect()){
                sizeLists.add(WxCleanData.fileList.get(i));
            }
        }
        long totalSize = 0;
        for (int j = 0; j < sizeLists.size(); j++){
            totalSize = totalSize+sizeLists.get(j).getSize();
        }
        return totalSize;

    }
    /**
     * Flattens the selected children of every group into one list, keeping group order and then
     * item order; neither the argument nor any group's lists may be null.
     */
    public List<FileChildEntity> getSelectedChildren(ArrayList<FileTitleEntity> fileNames){
        ArrayList<FileChildEntity> fileChildren = new ArrayList<>();
        for (int i = 0; i<fileNames.size();i++){
            for(int j = 0; j<fileNames.get(i).lists.size();j++){
                if (fileNames.get(i).lists.get(j).isSelect){
                    fileChildren.add(fileNames.get(i).lists.get(j));
                }
            }
        }

        return fileChildren;
    }
    /**
     * Same selection sum as getSelectedWxSize, but over WxCleanData.cacheList.
     */
    public long getSelectedWxCacheSize(){
        ArrayList<CleanWxClearInfo> sizeLists = new ArrayList<>();
        if (WxCleanData.cacheList == null){
            return 0;
        }
        for (int i = 0; i < WxCleanData.cacheList.size(); i++){
            if (WxCleanData.cacheList.get(i).getIsSelect()){
                sizeLists.add(WxCleanData.cacheList.get(i));
            }
        }
        long totalSize = 0;
        for (int j = 0; j < sizeLists.size(); j++){
            totalSize = totalSize+sizeLists.get(j).getSize();
        }
        return totalSize;

    }

    /**
     * Adds the size of every selected child across all groups; an empty list returns 0 at once,
     * the same value the loops would give. Example: groups holding {5 selected, 7} and {3
     * selected} give 8.
     */
    public long getSelectedSize(ArrayList<FileTitleEntity> fileNames) {
        if(fileNames.size() == 0){
            return 0;
        }
        long selectedSize = 0L;
        for (int i = 0; i < fileNames.size(); i++){
            for (int j = 0; j < fileNames.get(i).lists.size(); j++) {
                if (fileNames.get(i).lists.get(j).isSelect) {
                    selectedSize += fileNames.get(i).lists.get(j).size;
                }
            }
        }
        return selectedSize;
    }

    /**
     * Bytes of .mp4 files reached by scanVideoFiles, summed over all calls on this instance.
     */
    public long videoSize = 0L;

    /** Deletes the file or folder at path, with all it holds. */
    public void delete(String path) {
        FileDeleter.delete(new File(path));
    }


    /**
     * Spins the image one full turn every 500 ms at constant speed, repeating until the caller
     * cancels the returned animator.
     */
    public ObjectAnimator startRotation(ImageView spinningImage) {
        // rotation
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(spinningImage, "rotation", 0f, 360f);
        rotationAnimator.setDuration(500);
        rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.start();
        return rotationAnimator;
    }
    public final void scanVideoFiles(String dirPath) {
        File file = new File(dirPath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isDirectory()) {
                        // 递归遍历子目录
                        scanVideoFiles(dirPath+"/"+f.getName());
                    } else {
                        // Only names ending exactly in ".mp4" count; the match is case-sensitive,
                        // so "clip.MP4" is skipped.
                        if(f.getName().endsWith(".mp4")) {
                            FileChildEntity fileEntity = new FileChildEntity();
                            fileEntity.name = f.getName();
                            fileEntity.path = f.getPath();
                            fileEntity.size = f.length();
                            fileEntity.fileType = 1;
                            videoSize += f.length();
                        }
                    }
                }
            }
        }
    }

    /**
     * Animates a float from startValue to endValue over 500 ms, easing in and out, and lets
     * TextAnimUpdateListener in mode 1 write each value into the text view.
     */
    public void animateTextValue(TextView targetTextView, int startValue, int endValue) {
        ValueAnimator animator = ValueAnimator.ofFloat(startValue, endValue);
        animator.setDuration(500); // 设置动画时长，单位毫秒
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // 将TextAnimUpdateListener设置为ValueAnimator的更新监听器
        animator.addUpdateListener(new TextAnimUpdateListener(targetTextView,1));
        animator.start();
    }

}
