/*
 * Serves as one callback object for several tasks, picking its behavior from taskType and casting
 * owner to match. As an RxJava Consumer, type 2 merges junk scan results into a JunkScanModel's
 * groups and, on a "FINISH" string, hands those groups to the model's fragment; every other type
 * passes an access list to a PhoneCleanActivity. As an ObservableOnSubscribe, types 3 and 4
 * delegate to ImageActivity or ToolFragment, and any other type queries large media files and
 * emits their total size and the non-empty categories. Its onClick forwards to
 * WechatCleanResultActivity.
 */
package app.clean.junk;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.solroto.clean.model.JunkWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.tool.qq.adapter.QQCleanAudAdapter;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.solroto.clean.ui.main.bean.SecondJunkInfo;
import com.solroto.clean.ui.main.bean.SecondLevelEntity;
import com.solroto.clean.ui.main.bean.ThirdLevelEntity;
import com.solroto.clean.ui.main.fragment.ToolFragment;
import com.solroto.clean.ui.main.widget.CleanAnimView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.util.AppContextHolder;

import app.clean.scan.CleanCategoryData;
import app.clean.scan.CleanAnimationPresenter;

import app.junk.JunkScanModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;


public final class JunkScanCallback implements QQCleanAudAdapter.ItemClickListener, CleanAnimView.OnCleanClickListener, Consumer, ObservableOnSubscribe {

    /**
     * Selects the branch in accept and subscribe; owner's runtime type must match it, because
     * every branch casts owner without a check.
     */
    public final int taskType;
    public final Object owner;

    public JunkScanCallback(Object owner, int taskType) {
        this.taskType = taskType;
        this.owner = owner;
    }

    /**
     * For type 2, param is either a JunkWrapper holding one category's results or the "FINISH"
     * string; for any other type it must be an ArrayList.
     */
    @Override
    public void accept(Object param) {
        switch (taskType) {
            case 2: { // JunkScanModel consumer
                JunkScanModel model = (JunkScanModel) owner;
                if (param instanceof JunkWrapper) {
                    JunkWrapper wrapper = (JunkWrapper) param;
                    ScanningResultType type = wrapper.type;
                    // Uninstall junk: each item joins the group and adds its size, and each
                    // sub-garbage adds its file count to scanCount, so two subs with 3 and 5 files
                    // raise it by 8.
                    if (type == ScanningResultType.UNINSTALL_JUNK) {
                        List<FirstJunkInfo> junkInfoList = wrapper.junkInfoList;
                        JunkGroup group = model.groupsByType.get(ScanningResultType.UNINSTALL_JUNK);
                        if (group != null) {
                            for (FirstJunkInfo info : junkInfoList) {
                                group.mChildren.add(info);
                                group.mSize += info.getTotalSize();
                                if (info.getSubGarbages() != null && info.getSubGarbages().size() > 0) {
                                    for (SecondJunkInfo sub : info.getSubGarbages()) {
                                        model.scanCount += sub.getFilesCount();
                                    }
                                }
                            }
                            // The group is marked done only when it exists in the map; without a
                            // group the wrapper's results are dropped.
                            group.isScanningOver = true;
                        }
                    } else if (type == ScanningResultType.APK_JUNK) {
                        List<FirstJunkInfo> junkInfoList = wrapper.junkInfoList;
                        JunkGroup group = model.groupsByType.get(ScanningResultType.APK_JUNK);
                        if (group != null) {
                            for (FirstJunkInfo info : junkInfoList) {
                                group.mChildren.add(info);
                                group.mSize += info.getTotalSize();
                            }
                            model.scanCount += model.groupsByType.size();
                            group.isScanningOver = true;
                        }
                    } else if (type == ScanningResultType.MEMORY_JUNK) {
                        // Memory results add items and sizes but leave isScanningOver unset; the
                        // FINISH message sets it later.
                        List<FirstJunkInfo> junkInfoList = wrapper.junkInfoList;
                        JunkGroup group = model.groupsByType.get(ScanningResultType.MEMORY_JUNK);
                        if (group != null) {
                            for (FirstJunkInfo info : junkInfoList) {
                                group.mChildren.add(info);
                                group.mSize += info.getTotalSize();
                            }
                        }
                    } else if (type == ScanningResultType.CACHE_JUNK) {
                        // Cache junk follows the uninstall pattern: sizes accumulate, sub-garbage
                        // file counts feed scanCount, and the group is then marked done.
                        List<FirstJunkInfo> junkInfoList = wrapper.junkInfoList;
                        JunkGroup group = model.groupsByType.get(ScanningResultType.CACHE_JUNK);
                        if (group != null) {
                            for (FirstJunkInfo info : junkInfoList) {
                                group.mChildren.add(info);
                                group.mSize += info.getTotalSize();
                                if (info.getSubGarbages() != null && info.getSubGarbages().size() > 0) {
                                    for (SecondJunkInfo sub : info.getSubGarbages()) {
                                        model.scanCount += sub.getFilesCount();
                                    }
                                }
                            }
                            group.isScanningOver = true;
                        }
                    } else if (type == ScanningResultType.AD_JUNK) {
                        // no-op
                    }
                }

                // FINISH closes the memory group, passes every group to the fragment and resets
                // finished to false; with no fragment, the message is ignored.
                if (param instanceof String && "FINISH".equals(param)) {
                    if (model.fragment != null) {
                        JunkGroup group = model.groupsByType.get(ScanningResultType.MEMORY_JUNK);
                        if (group != null) {
                            group.isScanningOver = true;
                        }
                        model.fragment.setScanningFinish(model.groupsByType);
                        model.finished = false;
                    }
                }
                break;
            }
            // Every taskType other than 2 lands here, so owner must be a CleanAnimationPresenter
            // and param an ArrayList.
            default: { // CleanAnimationPresenter consumer
                CleanAnimationPresenter p = (CleanAnimationPresenter) owner;
                ArrayList accesslist = (ArrayList) param;
                // The loading dialog is cancelled before the list is handed over; nothing happens
                // when no view is attached.
                if (p.attachedView != null) {
                    ((PhoneCleanActivity) p.attachedView).cancelLoadingDialog();
                    ((PhoneCleanActivity) p.attachedView).getAccessListAbove22(accesslist);
                }
                break;
            }
        }
    }

    @Override
    public void subscribe(ObservableEmitter cleanRequest) {
        switch (taskType) {
            // Types 3 and 4 hand the emitter to static handlers on the owning screen, which do
            // their own emitting.
            case 3: // ImageActivity request
                ImageActivity.onImageTask((Activity) owner, cleanRequest);
                break;
            case 4: // ToolFragment request
                ToolFragment.onToolTask((ToolFragment) owner, cleanRequest);
                break;
            default: {
                // The fallback branch fills the five category entities of a CleanCategoryData and
                // emits the results.
                CleanCategoryData self = (CleanCategoryData) owner;
                // Collects media files of at least 10 MB, grouped by MIME type
                long totalSize = 0;
                try {
                    // Asks MediaStore for files of at least 10485760 bytes, sorted by size in
                    // ascending order; the threshold is passed as a selection argument.
                    Cursor cursor = AppContextHolder.getContext().getContentResolver().query(
                            Uri.parse("content://media/external/file"),
                            new String[]{MediaStore.Files.FileColumns.MIME_TYPE, MediaStore.Files.FileColumns.DATA,
                                    MediaStore.Files.FileColumns.SIZE},
                            MediaStore.Files.FileColumns.SIZE + ">=?",
                            new String[]{"10485760"}, MediaStore.Files.FileColumns.SIZE);

                    // A null cursor ends the call without emitting anything and without completing
                    // the emitter.
                    if (null == cursor) {
                        return;
                    }
                    // The inner finally closes the cursor even when a row throws; the outer catch
                    // then prints the error, and nothing is emitted.
                    try {
                    int columnDataIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                    int columnSizeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE);
                    int columnTypeIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.MIME_TYPE);
                    if (cursor.moveToFirst()) {
                        do {
                            String path = cursor.getString(columnDataIndex);
                            File file = new File(path);
                            String mime_type = cursor.getString(columnTypeIndex);
                            System.out.println(file.getName() + "===================:" + mime_type);
                            // In a do-while, continue still evaluates moveToNext, so a row whose
                            // file no longer exists is skipped and the loop moves on.
                            if (!file.exists()) continue;
                            long len = file.length();
                            // A file whose length on disk is under 10 MB skips only this row.
                            if (len < 10485760L) continue;

                            ThirdLevelEntity lowFileEntity = new ThirdLevelEntity();
                            lowFileEntity.setFile(file);

                            // Rows with an empty MIME type, or one that matches none of the
                            // branches below, add to no category and not to the total.
                            if (TextUtils.isEmpty(mime_type)) continue;

                            // The checks run in order and the first match wins, so a type
                            // containing two of the keywords goes to the earlier bucket.
                            if (mime_type.contains("video")) {
                                lowFileEntity.setContent("视频");
                                self.photoEntity.addSubItem(lowFileEntity);
                                self.photoEntity.addSize(len);
                                totalSize += len;
                            } else if (mime_type.contains("audio")) {
                                lowFileEntity.setContent("音乐");
                                self.videoEntity.addSubItem(lowFileEntity);
                                self.videoEntity.addSize(len);
                                totalSize += len;
                            } else if (mime_type.contains("application/rar") || mime_type.contains("application/zip") || mime_type.contains("application/x-tar")) {
                                lowFileEntity.setContent("压缩包");
                                self.apkEntity.addSubItem(lowFileEntity);
                                self.apkEntity.addSize(len);
                                totalSize += len;
                            } else if (mime_type.contains("image")) {
                                lowFileEntity.setContent("图片");
                                self.musicEntity.addSubItem(lowFileEntity);
                                self.musicEntity.addSize(len);
                                totalSize += len;
                            } else if (mime_type.contains("text") || mime_type.contains("application/msword")
                                    || mime_type.contains("application/vnd.ms-powerpoint")
                                    || mime_type.contains("application/pdf")) {
                                // Documents cover any type containing "text", plus Word,
                                // PowerPoint and PDF types.
                                lowFileEntity.setContent("文档");
                                self.otherEntity.addSubItem(lowFileEntity);
                                self.otherEntity.addSize(len);
                                totalSize += len;
                            }
                        } while (cursor.moveToNext());
                    }
                    } finally {
                        cursor.close();
                    }

                    // Only categories with at least one child are emitted, kept in the order of
                    // self.entities.
                    List<SecondLevelEntity> entities = new ArrayList<>();
                    for (SecondLevelEntity e : self.entities) {
                        if (e.getChildNode() != null && e.getChildNode().size() > 0) {
                            entities.add(e);
                        }
                    }
                    ObservableEmitter req = cleanRequest;
                    // The total is emitted first and the list second, so subscribers tell them
                    // apart by type; for example, qualifying files of 12 MB and 20 MB give a total
                    // of 33554432 bytes. This branch never calls onComplete.
                    req.onNext((Long) totalSize);
                    req.onNext(entities);
                } catch (Exception e) {
                    // Errors are printed and swallowed, so this branch never sends onError to the
                    // emitter.
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onClick() {
        // Forwards the click to a static handler, so owner must be a WechatCleanResultActivity.
        WechatCleanResultActivity.onAnimClick((WechatCleanResultActivity) owner);
    }
}
