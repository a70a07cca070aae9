/*
 * Scans WeChat storage folders recursively and sorts image and video files into group lists by age
 * (today, yesterday, this week, older), which CacheSizeSubscriber then totals. Each scan writes
 * groups by index, so those lists must already hold enough FileTitleEntity groups before a scan
 * runs. computeGroupSizes sets each group's size from its children and sumSizes adds those sizes,
 * so they must be called in that order. getAmrSize and flattenItems instead flatten the shared
 * CacheStats item list, and startRotateAnimation spins an ImageView.
 */
package app.wechat.clean;

import ad.cache.DualMapStore;

import android.animation.ObjectAnimator;
import android.os.Environment;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.solroto.clean.tool.wechat.bean.CleanWxEasyInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxFourItemInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import api.track.HttpLogger;

import app.clean.util.TimeUtils;

import scanning.CacheStats;

/**
 * WeChat cache backend
 */
public class WechatCacheManager extends DualMapStore {

    /**
     * Root of the WeChat message folder on external storage, built once when the manager is
     * created.
     */
    public String msgRootDir = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
    /**
     * Used for lookups such as the shared preferences read by CacheSizeSubscriber.
     */
    public final RxAppCompatActivity activity;
    /**
     * Filled by scanCameraVideos at indexes 0 to 3, so it needs at least four groups before that
     * scan; the chat and other video lists are read but not filled in this class.
     */
    public List<FileTitleEntity> cameraVideoGroups = new ArrayList<>();
    public List<FileTitleEntity> chatVideoGroups = new ArrayList<>();
    public List<FileTitleEntity> otherVideoGroups = new ArrayList<>();

    public WechatCacheManager(RxAppCompatActivity activity) {
        super(2);
        this.activity = activity;

    }

    /**
     * Filled through addEntity by scanThumbnails at indexes 0 to 4, so it needs at least five
     * groups.
     */
    public List<FileTitleEntity> thumbnailGroups = new ArrayList<>();
    /**
     * scanCameraImages and scanExportImages fill indexes 1 to 4 of these two lists, so each needs
     * at least five groups; neither scan writes index 0.
     */
    public List<FileTitleEntity> cameraImageGroups = new ArrayList<>();
    public List<FileTitleEntity> exportImageGroups = new ArrayList<>();


    /**
     * Keeps only the CleanWxFourItemInfo entries of info's list and joins their child items in
     * list order. For example, two such entries with 4 and 2 children give 6 items, while other
     * entry types add nothing.
     */
    public List<CleanWxItemInfo> flattenItems(CleanWxEasyInfo info) {
        List<CleanWxItemInfo> resultList = new ArrayList<>();
        List<CleanWxFourItemInfo> list = new ArrayList<>();
        for (int i = 0; i < info.getList().size(); i++) {
            if (info.getList().get(i) instanceof CleanWxFourItemInfo) {
                try {
                    list.add((CleanWxFourItemInfo) info.getList().get(i));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            resultList.addAll(list.get(i).getFourItem());
        }
        return resultList;
    }


    /**
     * Flattens CacheStats.easyInfo the same way as flattenItems and adds up the sizes of items
     * whose absolute path ends in "amr". easyInfo must be set, since its list is read without a
     * null check.
     */
    public long getAmrSize() {
        long result = 0;
        CleanWxEasyInfo info = CacheStats.easyInfo;

        List<CleanWxItemInfo> itemInfoList = new ArrayList<>();
        List<CleanWxFourItemInfo> list = new ArrayList<>();
        List<CleanWxItemInfo> amrList = new ArrayList<>();

        for (int i = 0; i < info.getList().size(); i++) {
            MultiItemEntity entity = info.getList().get(i);
            if (entity instanceof CleanWxFourItemInfo) {
                try {
                    list.add((CleanWxFourItemInfo) entity);
                } catch (Exception ignored) {
                }
            }
        }
        for (int i = 0; i < list.size(); i++) {
            itemInfoList.addAll(list.get(i).getFourItem());
        }

        for (int i = 0; i < itemInfoList.size(); i++) {
            // The test has no dot, so any path ending in those three letters counts. Each match is
            // also deselected, and callers see that change on the shared items.
            if (itemInfoList.get(i).getFile().getAbsolutePath().endsWith("amr")) {
                itemInfoList.get(i).setIsSelect(false);
                amrList.add(itemInfoList.get(i));
                result += itemInfoList.get(i).getFileSize();
            }
        }

        return result;
    }

    /**
     * Overwrites each group's size with the sum of its children's sizes; for example, children of
     * 10, 20 and 5 bytes give 35. Null or empty input is left alone, and each group's lists must
     * be non-null.
     */
    public void computeGroupSizes(List<FileTitleEntity> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        for (FileTitleEntity entity : list) {
            long size = 0;
            for (FileChildEntity child : entity.lists) {
                size += child.size;
            }
            entity.size = size;
        }
    }

    /**
     * Adds the size fields already stored on each group and returns 0 for null or empty input; it
     * reads only those fields, so run computeGroupSizes first.
     */
    public long sumSizes(List<FileTitleEntity> list) {
        long size = 0;
        if (list == null || list.size() == 0) {
            return size;
        }
        for (FileTitleEntity entity : list) {
            size += entity.size;
        }
        return size;
    }

    /**
     * Rotates the view a full turn every 500 ms at constant speed; because it repeats without end,
     * it keeps spinning until the returned animator is cancelled.
     */
    public ObjectAnimator startRotateAnimation(ImageView iamgeView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(iamgeView, "rotation", 0, 360);
        animator.setDuration(500);
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        //开始执行
        animator.start();
        return animator;
    }

    /**
     * Walks the folder tree depth-first; a path is skipped when it is not a directory or when
     * listFiles returns null for it.
     */
    public final void scanExportImages(String path) {
        File dirFile = new File(path);
        if (dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        scanExportImages(HttpLogger.concat(path, "/").append(file.getName()).toString());
                    } else {
                        if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                            FileChildEntity childEntity = new FileChildEntity();
                            childEntity.name = file.getName();
                            childEntity.path = file.getPath();
                            childEntity.size = file.length();
                            // Only .jpg or .png names starting with "mmexport" are kept, and each
                            // goes to the first age test that matches: today at index 1, yesterday
                            // at 2, this week at 3, anything older at 4. Other images are ignored.
                            if (file.getName().startsWith("mmexport") && TimeUtils.isToday(System.currentTimeMillis(), file.lastModified())) {
                                exportImageGroups.get(1).lists.add(childEntity);
                            } else if (file.getName().startsWith("mmexport") && TimeUtils.isYesterday(file.lastModified())) {
                                exportImageGroups.get(2).lists.add(childEntity);
                            } else if (file.getName().startsWith("mmexport") && TimeUtils.isThisWeek(System.currentTimeMillis(), file.lastModified())) {
                                exportImageGroups.get(3).lists.add(childEntity);
                            } else if (file.getName().startsWith("mmexport")) {
                                exportImageGroups.get(4).lists.add(childEntity);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Names starting with "th_" go to group 0 whatever their extension and are shown with ".jpg"
     * appended. Other .jpg or .png files are placed by age into groups 1 to 4, all through
     * addEntity and its size cap.
     */
    public final void scanThumbnails(String path) {
        File dirFile = new File(path);
        if (dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        scanThumbnails(HttpLogger.concat(path, "/").append(file.getName()).toString());
                    } else {
                        if (file.getName().startsWith("th_")) {
                            FileChildEntity childEntity = new FileChildEntity();
                            childEntity.name = file.getName() + ".jpg";
                            childEntity.path = file.getPath();
                            childEntity.size = file.length();
                            childEntity.parentId = 0;
                            addEntity(0, childEntity);
                        } else if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                            // The age tests below are tried in order, so a file modified today
                            // goes to group 1 even if it also counts as this week.
                            FileChildEntity childEntity = new FileChildEntity();
                            childEntity.name = file.getName();
                            childEntity.path = file.getPath();
                            childEntity.size = file.length();
                            // ParentId determines the group
                            if (TimeUtils.isToday(System.currentTimeMillis(), file.lastModified())) {
                                childEntity.parentId = 1;
                                addEntity(1, childEntity);
                            } else if (TimeUtils.isYesterday(file.lastModified())) {
                                childEntity.parentId = 2;
                                addEntity(2, childEntity);
                            } else if (TimeUtils.isThisWeek(System.currentTimeMillis(), file.lastModified())) {
                                childEntity.parentId = 3;
                                addEntity(3, childEntity);
                            } else {
                                childEntity.parentId = 4;
                                addEntity(4, childEntity);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Sorts .jpg and .png files by age like scanExportImages, except that the final branch has no
     * name test. So every image not matched by the three "wx_camera" tests lands in group 4,
     * whatever its name.
     */
    public final void scanCameraImages(String path) {
        File dirFile = new File(path);
        if (dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        scanCameraImages(HttpLogger.concat(path, "/").append(file.getName()).toString());
                    } else {
                        if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                            FileChildEntity childEntity = new FileChildEntity();
                            childEntity.name = file.getName();
                            childEntity.path = file.getPath();
                            childEntity.size = file.length();
                            if (file.getName().startsWith("wx_camera") && TimeUtils.isToday(System.currentTimeMillis(), file.lastModified())) {
                                cameraImageGroups.get(1).lists.add(childEntity);
                            } else if (file.getName().startsWith("wx_camera") && TimeUtils.isYesterday(file.lastModified())) {
                                cameraImageGroups.get(2).lists.add(childEntity);
                            } else if (file.getName().startsWith("wx_camera") && TimeUtils.isThisWeek(System.currentTimeMillis(), file.lastModified())) {
                                cameraImageGroups.get(3).lists.add(childEntity);
                            } else {
                                cameraImageGroups.get(4).lists.add(childEntity);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Keeps only "wx_camera" .mp4 files, marks them with fileType 1, and places them by age at
     * indexes 0 to 3, one lower than the image scans use.
     */
    public final void scanCameraVideos(String path) {
        File dirFile = new File(path);
        if (dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isDirectory()) {
                        scanCameraVideos(HttpLogger.concat(path, "/").append(file.getName()).toString());
                    } else {
                        if (file.getName().startsWith("wx_camera") && file.getName().endsWith(".mp4")) {
                            FileChildEntity childEntity = new FileChildEntity();
                            childEntity.name = file.getName();
                            childEntity.path = file.getPath();
                            childEntity.size = file.length();
                            childEntity.fileType = 1;
                            if (TimeUtils.isToday(System.currentTimeMillis(), file.lastModified())) {
                                cameraVideoGroups.get(0).lists.add(childEntity);
                            } else if (TimeUtils.isYesterday(file.lastModified())) {
                                cameraVideoGroups.get(1).lists.add(childEntity);
                            } else if (TimeUtils.isThisWeek(System.currentTimeMillis(), file.lastModified())) {
                                cameraVideoGroups.get(2).lists.add(childEntity);
                            } else {
                                cameraVideoGroups.get(3).lists.add(childEntity);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends to the thumbnail group at parentId unless it already holds more than 0x1E (30)
     * items. Because the test is >, a group grows to 31 entries; every later file is then dropped
     * and left out of the size totals.
     */
    public final void addEntity(int parentId, FileChildEntity child) {
        FileTitleEntity title = thumbnailGroups.get(parentId);
        List<FileChildEntity> list = title.lists;
        if (list.size() > 0x1E) {
            return;
        }
        list.add(child);
    }


}
