/*
 * Runs several cleanup scans and forwards one-method callbacks; each instance pairs an integer
 * kind with a target object. In subscribe, kind 3 emits one typed junk list per category and then
 * a "FINISH" string. Kind 2 fills a WechatCacheManager's title-and-file groups from folders under
 * msgRootDir, then starts a WxScanner over a list of storage paths grouped by type. Any other kind
 * emits one list of app entries. accept consumes kind-3-style output into a JunkScanPresenter's
 * groups. The remaining callbacks each cast target to one class and delegate to a static method on
 * it.
 */
package app.dispatch;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import api.track.HttpLogger;

import format.MessageFormatter;

import android.content.res.Resources;
import android.os.Environment;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.solroto.clean.model.JunkWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.tool.wechat.bean.Logger;
import com.solroto.clean.tool.wechat.bean.WxAndQqScanPathInfo;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.WhiteListSettingActivity;
import com.solroto.clean.ui.main.adapter.ImagePreviewAdapter;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.solroto.clean.ui.main.bean.SecondJunkInfo;
import com.solroto.clean.ui.main.fragment.ToolFragment;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanFragment;
import com.solroto.clean.widget.CircleProgressView;
import com.suke.widget.SwitchButton;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wxscan.PathGroupScanTask;
import wxscan.ScanProgressRunnable;
import wxscan.ScanTimerRunnable;
import wxscan.WxScanner;

import app.junk.JunkScanModel;
import app.junk.JunkScanPresenter;

import app.clean.scan.CleanAnimationPresenter;

import app.clean.util.BackgroundExecutor;
import app.clean.util.CollectionUtils;
import app.clean.util.DateUtils;
import app.clean.util.JunkInfoUtil;

import securityscan.ScanCallbacks;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;

import colors.BarColorListener;




import app.media.MediaHelper;

import home.ScanResultView;

import app.wechat.clean.CacheSizeCallback;
import app.wechat.clean.WechatCacheManager;

/**
 * A single class serves many interfaces. kind only steers subscribe; every other callback ignores
 * kind and casts target to its own expected class. Each instance must therefore be built with a
 * target that matches the interface it is registered under, or a ClassCastException follows.
 */
public final class JunkScanDispatcher implements androidx.concurrent.futures.CallbackToFutureAdapter.Resolver, BarColorListener, ObservableOnSubscribe, Consumer, ImagePreviewAdapter.OnPreviewListener, SwitchButton.OnCheckedChangeListener, CircleProgressView.OnProgressListener, ScanCallbacks.ResultListener
{
    /**
     * Selects the subscribe branch: 3 for the junk model scan, 2 for the media and cache scan, and
     * any other value for the app query.
     */
    public final int kind;
    /**
     * Receiver of every call. Its runtime class must match whichever branch or callback uses this
     * instance.
     */
    public final Object target;

    public JunkScanDispatcher(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void subscribe(final ObservableEmitter p0) {
        // The branches return nothing. Results leave only through the emitter, directly or through
        // CacheSizeCallback.
        switch (this.kind) {
            case 3: {
                JunkScanModel model = (JunkScanModel) this.target;
                try {
                    // Clears the model's counters before scanning, so a repeated subscribe does
                    // not add to the previous run's totals.
                    model.scanCount = 0;
                    model.totalSize = 0L;
                    // Emission order is memory, APK, uninstall, cache, ad, then "FINISH". accept
                    // handles each type on its own, and only "FINISH" triggers the final view
                    // update.
                    ArrayList<FirstJunkInfo> memoryJunk = model.scanner.getMemoryJunk();
                    JunkWrapper memoryWrapper = new JunkWrapper(ScanningResultType.MEMORY_JUNK, memoryJunk);
                    ObservableEmitter emitter = p0;
                    emitter.onNext(memoryWrapper);
                    List<FirstJunkInfo> apkJunk = model.scanner.getFallbackApkJunk();
                    if (CollectionUtils.isEmpty(apkJunk)) {
                        // 首次结果为空时再扫描一次
                        List<FirstJunkInfo> apkJunkRetry = model.scanner.getFallbackApkJunk();
                        ((ArrayList) apkJunk).addAll(apkJunkRetry);
                    }
                    emitter.onNext(new JunkWrapper(ScanningResultType.APK_JUNK, apkJunk));
                    ArrayList<FirstJunkInfo> uninstallJunk = model.scanner.getUninstallJunk();
                    emitter.onNext(new JunkWrapper(ScanningResultType.UNINSTALL_JUNK, uninstallJunk));
                    // The cache and ad lists come from one map. Both are emitted only when the map
                    // holds entries, with cache always sent before ad whatever the map's iteration
                    // order.
                    HashMap<ScanningResultType, ArrayList<FirstJunkInfo>> cacheJunkMap = model.scanner.getCacheJunkMap();
                    if (!CollectionUtils.isMapEmpty(cacheJunkMap)) {
                        ArrayList<FirstJunkInfo> adJunk = cacheJunkMap.get(ScanningResultType.AD_JUNK);
                        ArrayList<FirstJunkInfo> cacheJunk = cacheJunkMap.get(ScanningResultType.CACHE_JUNK);
                        emitter.onNext(new JunkWrapper(ScanningResultType.CACHE_JUNK, cacheJunk));
                        emitter.onNext(new JunkWrapper(ScanningResultType.AD_JUNK, adJunk));
                    }
                    // "FINISH" is the last item. This branch never calls onComplete, so the
                    // consumer learns the scan has ended from this string alone.
                    emitter.onNext("FINISH");
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception in the steps above still sends "FINISH". Lists already emitted
                    // stay delivered, and the view is still told the scan ended.
                    p0.onNext("FINISH");
                }
                return;
            }
            case 2: {
                // Each group list below gets its title entries before the matching scan fills it,
                // because the fill code indexes groups by position.
                WechatCacheManager wechatCacheManager = (WechatCacheManager) this.target;
                Resources resources = wechatCacheManager.activity.getResources();
                String[] titles = resources.getStringArray(R.array.wx_file_titles);
                // Adds one title entity per string-array entry, with type and id both set to the
                // index. For example, the third string gets type 2 and id "2". Entries are
                // appended to whatever the list already holds.
                for (int i = 0; i < titles.length; i++) {
                    FileTitleEntity titles1 = new FileTitleEntity();
                    titles1.title = titles[i];
                    titles1.type = i;
                    titles1.id = String.valueOf(i);
                    wechatCacheManager.thumbnailGroups.add(titles1);
                }
                String rootDir = wechatCacheManager.msgRootDir;
                File rootFile = new File(rootDir);
                // Both checks are needed: a missing or non-directory root skips the thumbnail
                // pass, and listFiles returns null when the folder cannot be read.
                if (rootFile.isDirectory()) {
                    File[] rootList = rootFile.listFiles();
                    if (rootList != null) {
                        for (File file : rootList) {
                            // Only subfolders whose names are longer than 20 characters are
                            // searched. Inside them, every direct child of an "image" or "image2"
                            // folder, file or folder alike, goes to scanThumbnails.
                            if (file.isDirectory() && file.getName().length() > 20) {
                                File[] file1 = file.listFiles();
                                if (file1 != null) {
                                    for (File file2 : file1) {
                                        if (file2.isDirectory() && (file2.getName().equals("image2") || file2.getName().equals("image"))) {
                                            File[] file3 = file2.listFiles();
                                            if (file3 != null) {
                                                for (File value : file3) {
                                                    wechatCacheManager.scanThumbnails(value.getPath());
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Same title setup for camera images, which scanCameraImages then fills from the
                // WeiXin folder under msgRootDir.
                Resources resources1 = wechatCacheManager.activity.getResources();
                String[] titles2 = resources1.getStringArray(R.array.wx_file_titles);
                for (int i = 0; i < titles2.length; i++) {
                    FileTitleEntity titles1 = new FileTitleEntity();
                    titles1.title = titles2[i];
                    titles1.type = i;
                    titles1.id = String.valueOf(i);
                    wechatCacheManager.cameraImageGroups.add(titles1);
                }
                wechatCacheManager.scanCameraImages(wechatCacheManager.msgRootDir + "/WeiXin");
                // Title setup for export images, followed by scanExportImages on the same folder.
                Resources resources2 = wechatCacheManager.activity.getResources();
                String[] titles3 = resources2.getStringArray(R.array.wx_file_titles);
                for (int i = 0; i < titles3.length; i++) {
                    FileTitleEntity titles1 = new FileTitleEntity();
                    titles1.title = titles3[i];
                    titles1.type = i;
                    titles1.id = String.valueOf(i);
                    wechatCacheManager.exportImageGroups.add(titles1);
                }
                wechatCacheManager.scanExportImages(wechatCacheManager.msgRootDir + "/WeiXin");
                // Camera video titles come from the video title array rather than the general one,
                // and scanCameraVideos fills them.
                Resources resources3 = wechatCacheManager.activity.getResources();
                String[] titles4 = resources3.getStringArray(R.array.wx_file_titles_video);
                for (int i = 0; i < titles4.length; i++) {
                    FileTitleEntity titles1 = new FileTitleEntity();
                    titles1.title = titles4[i];
                    titles1.type = i;
                    titles1.id = String.valueOf(i);
                    wechatCacheManager.cameraVideoGroups.add(titles1);
                }
                wechatCacheManager.scanCameraVideos(wechatCacheManager.msgRootDir + "/WeiXin");
                // Chat video groups use the general title array. The loop below reaches indices 0
                // to 4, so that array must hold at least five entries.
                Resources resources4 = wechatCacheManager.activity.getResources();
                String[] titles5 = resources4.getStringArray(R.array.wx_file_titles);
                for (int i = 0; i < titles5.length; i++) {
                    FileTitleEntity titles1 = new FileTitleEntity();
                    titles1.title = titles5[i];
                    titles1.type = i;
                    titles1.id = String.valueOf(i);
                    wechatCacheManager.chatVideoGroups.add(titles1);
                }

                String rootDir1 = wechatCacheManager.msgRootDir;
                File rootFile1 = new File(rootDir1);
                if (rootFile1.isDirectory()) {
                    File[] rootList = rootFile1.listFiles();
                    if (rootList != null) {
                        for (File file : rootList) {
                            // Same long-name account filter as the thumbnail pass, but here only
                            // folders named exactly "video" are read, and only their direct files.
                            if (file.isDirectory() && file.getName().length() > 20) {
                                File[] file1 = file.listFiles();
                                if (file1 != null) {
                                    for (File file2 : file1) {
                                        if (file2.isDirectory() && file2.getName().equals("video")) {
                                            File[] file3 = file2.listFiles();
                                            if (file3 != null) {
                                                for (File value : file3) {
                                                    // Subfolders inside a video folder are skipped. Only
                                                    // plain files are sorted into groups.
                                                    if (!value.isDirectory()) {
                                                        // .jpg and .png files fall to the else branch and go
                                                        // to group 0 with parentId 0. Files ending in .mp4
                                                        // are sorted by date. Any other extension is
                                                        // dropped.
                                                        if (!value.getName().endsWith(".jpg") && !value.getName().endsWith(".png")) {
                                                            if (value.getName().endsWith(".mp4")) {
                                                                FileChildEntity child = new FileChildEntity();
                                                                child.name = value.getName();
                                                                child.path = value.getPath();
                                                                child.size = value.length();
                                                                child.fileType = 1;
                                                                // The first matching bucket wins: modified today
                                                                // goes to 1, this week to 2, this month to 3,
                                                                // otherwise 4. A file modified earlier today also
                                                                // falls in this week, but it lands only in group 1.
                                                                if (DateUtils.isSameDay(System.currentTimeMillis(), value.lastModified())) {
                                                                    child.parentId = 1;
                                                                    wechatCacheManager.chatVideoGroups.get(1).lists.add(child);
                                                                } else if (DateUtils.isThisWeek(value.lastModified())) {
                                                                    child.parentId = 2;
                                                                    wechatCacheManager.chatVideoGroups.get(2).lists.add(child);
                                                                } else if (DateUtils.isSameMonth(System.currentTimeMillis(), value.lastModified())) {
                                                                    child.parentId = 3;
                                                                    wechatCacheManager.chatVideoGroups.get(3).lists.add(child);
                                                                } else {
                                                                    child.parentId = 4;
                                                                    wechatCacheManager.chatVideoGroups.get(4).lists.add(child);
                                                                }
                                                            }
                                                        } else {
                                                            FileChildEntity child = new FileChildEntity();
                                                            child.name = value.getName();
                                                            child.path = value.getPath();
                                                            child.size = value.length();
                                                            child.parentId = 0;
                                                            wechatCacheManager.chatVideoGroups.get(0).lists.add(child);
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
                // Other-video groups use the video title array and are indexed 0 to 3 below, so
                // that array needs at least four entries.
                Resources resources5 = wechatCacheManager.activity.getResources();
                String[] titles6 = resources5.getStringArray(R.array.wx_file_titles_video);
                for (int i = 0; i < titles6.length; i++) {
                    FileTitleEntity titles1 = new FileTitleEntity();
                    titles1.title = titles6[i];
                    titles1.type = i;
                    titles1.id = String.valueOf(i);
                    wechatCacheManager.otherVideoGroups.add(titles1);
                }

                String path = MessageFormatter.concat(new StringBuilder(), wechatCacheManager.msgRootDir, "/WeiXin");
                File imgRootFile = new File(path);
                if (imgRootFile.isDirectory()) {
                    File[] files = imgRootFile.listFiles();
                    if (files != null) {
                        for (File mediaFile : files) {
                            // Subfolders of the WeiXin folder are passed whole to scanCameraVideos
                            // with their full path. Only the loose files at this level are sorted
                            // here.
                            if (mediaFile.isDirectory()) {
                                String newPath = HttpLogger.concat(path, "/").append(mediaFile.getName()).toString();
                                wechatCacheManager.scanCameraVideos(newPath);
                            } else {
                                // Loose .mp4 files whose names start with "wx_camera" are left out
                                // of these groups.
                                if (!mediaFile.getName().startsWith("wx_camera") && mediaFile.getName().endsWith(".mp4")) {
                                    FileChildEntity child = new FileChildEntity();
                                    child.name = mediaFile.getName();
                                    child.path = mediaFile.getPath();
                                    child.size = mediaFile.length();
                                    child.fileType = 1;
                                    // Same date bucketing as the chat videos, shifted down by one:
                                    // today 0, this week 1, this month 2, older 3. Unlike chat
                                    // videos, parentId is not set here.
                                    if (DateUtils.isSameDay(System.currentTimeMillis(), mediaFile.lastModified())) {
                                        wechatCacheManager.otherVideoGroups.get(0).lists.add(child);
                                    } else if (DateUtils.isThisWeek(mediaFile.lastModified())) {
                                        wechatCacheManager.otherVideoGroups.get(1).lists.add(child);
                                    } else if (DateUtils.isSameMonth(System.currentTimeMillis(), mediaFile.lastModified())) {
                                        wechatCacheManager.otherVideoGroups.get(2).lists.add(child);
                                    } else {
                                        wechatCacheManager.otherVideoGroups.get(3).lists.add(child);
                                    }
                                }
                            }
                        }
                    }
                }

                // This scanner gets the emitter only through CacheSizeCallback, which receives
                // both the manager and p0.
                WxScanner scanner = new WxScanner();
                CacheSizeCallback cacheSizeCallback = new CacheSizeCallback(wechatCacheManager, p0);

                scanner.listener = null;
                scanner.callback = cacheSizeCallback;
                // totalSize and the category holders below are accessed through the class, so they
                // are static and shared by every WxScanner. They are reset before any task is
                // started.
                WxScanner.totalSize = 0L;
                scanner.cancelled = false;
                scanner.finished = false;
                // reDataInfo is called on each static category holder so every one is reset before
                // the group tasks run.
                WxScanner.junkInfo.reDataInfo();
                WxScanner.tempInfo.reDataInfo();
                WxScanner.appletInfo.reDataInfo();
                WxScanner.momentsInfo.reDataInfo();
                WxScanner.emojiInfo.reDataInfo();
                WxScanner.chatImageInfo.reDataInfo();
                WxScanner.cameraImageInfo.reDataInfo();
                WxScanner.videoInfo.reDataInfo();
                WxScanner.voiceInfo.reDataInfo();
                WxScanner.receivedFileInfo.reDataInfo();
                WxScanner.downloadInfo.reDataInfo();
                ArrayList<String> arrayList = new ArrayList<>();
                // The folder sits under the external storage root. Its direct children with
                // 32-character names are collected as account folder names to fill the placeholder
                // paths.
                File microMsgDir = new File(Environment.getExternalStorageDirectory() + "/Tencent/MicroMsg");
                if (microMsgDir.exists()) {
                    File[] zeroFiles = microMsgDir.listFiles();
                    if (zeroFiles != null) {
                        // 账号目录名为32位
                        for (int i = 0; i < zeroFiles.length; i++) {
                            if (zeroFiles[i].getName().length() == 32) {
                                arrayList.add(zeroFiles[i].getName());
                            }
                        }
                    }
                    // Each entry pairs a type number with a path relative to external storage.
                    // Entries with the same type are later scanned together as one group.
                    ArrayList<WxAndQqScanPathInfo> pathList = new ArrayList<>();
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/.tmp"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/crash"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/Cache"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/CDNTemp"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/CheckResUpdate"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/diskcache"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/FailMsgFileCache"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/handler"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/locallog"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/spltrace"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/sns_ad_landingpages"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/vusericon"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/wallet"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/WebviewCache"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/xlog"));

                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/ssssss/bizmsg"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/ssssss/openapi"));
                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/ssssss/favorite"));

                    pathList.add(new WxAndQqScanPathInfo(1, "/Tencent/MicroMsg/ssssss/avatar"));
                    pathList.add(new WxAndQqScanPathInfo(3, "/Tencent/MicroMsg/ssssss/brandicon"));
                    pathList.add(new WxAndQqScanPathInfo(3, "/Tencent/MicroMsg/ssssss/image"));
                    pathList.add(new WxAndQqScanPathInfo(3, "/Tencent/MicroMsg/wxacache"));
                    pathList.add(new WxAndQqScanPathInfo(4, "/Tencent/MicroMsg/ssssss/sns"));
                    pathList.add(new WxAndQqScanPathInfo(6, "/Android/data/com.tencent.mm/files/VideoCache"));
                    pathList.add(new WxAndQqScanPathInfo(6, "/Tencent/MicroMsg/ssssss/video"));
                    pathList.add(new WxAndQqScanPathInfo(5, "/Tencent/MicroMsg/ssssss/image2"));
                    pathList.add(new WxAndQqScanPathInfo(9, "/Tencent/MicroMsg/WeiXin"));
                    pathList.add(new WxAndQqScanPathInfo(8, "/Tencent/MicroMsg/ssssss/voice2"));
                    pathList.add(new WxAndQqScanPathInfo(2, "/Tencent/MicroMsg/ssssss/emoji"));
                    pathList.add(new WxAndQqScanPathInfo(10, "/Tencent/MicroMsg/Download"));
                    pathList.add(new WxAndQqScanPathInfo(10, "/Tencent/MicroMsg/game"));
                    pathList.add(new WxAndQqScanPathInfo(10, "/Tencent/MicroMsg/music"));
                    if ("finishActivity".equals(null) || "bigGarbageFragment".equals(null)) {
                        WxScanner.junkInfo.setFinished(true);
                        WxScanner.momentsInfo.setFinished(true);
                        WxScanner.appletInfo.setFinished(true);
                        WxScanner.tempInfo.setFinished(true);
                        for (int i = 0; i < pathList.size(); i++) {
                            if (pathList.get(i).getType() == 1 || pathList.get(i).getType() == 3 || pathList.get(i).getType() == 4) {
                                pathList.remove(i);
                                i--;
                            }
                        }
                    }
                    // 用每个账号目录替换路径中的 ssssss 占位
                    for (int i = 0; i < pathList.size(); i++) {
                        // A placeholder path stays as it is when no account folders were found.
                        // Otherwise it is replaced by one copy per account.
                        if (pathList.get(i).getFilePath().contains("ssssss")) {
                            if (arrayList.size() > 0) {
                                for (String accountDir : arrayList) {
                                    // Copies are appended to the end of the list and the original
                                    // is removed, with i stepped back. For example,
                                    // ".../ssssss/emoji" with accounts A and B becomes
                                    // ".../A/emoji" and ".../B/emoji" at the tail. The loop
                                    // reaches them later, and they no longer match.
                                    pathList.add(new WxAndQqScanPathInfo(pathList.get(i).getType(), pathList.get(i).getFilePath().replace("ssssss", accountDir)));
                                }
                                pathList.remove(i);
                                i--;
                            }
                        }
                    }
                    if (pathList.size() > 0) {
                        // The progress and timer runnables start before any group task and share
                        // the same scanner instance with those tasks.
                        BackgroundExecutor.execute(new ScanProgressRunnable(scanner));
                        BackgroundExecutor.execute(new ScanTimerRunnable(scanner));
                        // 按类型分组扫描
                        while (pathList.size() > 0) {
                            ArrayList<WxAndQqScanPathInfo> tempList = new ArrayList<>();
                            tempList.add(pathList.get(0));
                            pathList.remove(0);
                            // Takes the head entry, then pulls every later entry of the same type,
                            // stepping i back after each removal. With the list above, the first
                            // group is every type-1 path, then type 3, then type 4, in order of
                            // first appearance.
                            if (pathList.size() > 0) {
                                for (int i = 0; i < pathList.size(); i++) {
                                    if (pathList.get(i).getType() == tempList.get(0).getType()) {
                                        tempList.add(pathList.get(i));
                                        pathList.remove(i);
                                        i--;
                                    }
                                }
                            }
                            if (tempList.size() > 0) {
                                // Each type group becomes its own task, subscribed on the IO
                                // scheduler with results observed on the main thread by a
                                // MediaHelper for the same scanner. Groups may therefore run
                                // concurrently.
                                PathGroupScanTask task = new PathGroupScanTask(scanner, tempList);
                                Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MediaHelper(scanner));
                            }
                        }
                        // Returns right after dispatch. The tasks report later through the
                        // scanner, so this branch does not wait for them.
                        return;
                    }
                    // An empty path list still finishes the scanner and reports the end, so the
                    // callback always gets a completion.
                    Logger.i("GGTag", "zytag", "CleanWxClearNewActivity---run --pathList列表null-- ");
                    scanner.finishScan();
                    cacheSizeCallback.emitDefaultSize();
                } else {
                    // When the base folder is missing, no tasks run. The scanner is finished and
                    // the default size is emitted at once, so the subscriber is not left waiting.
                    scanner.finishScan();
                    cacheSizeCallback.emitDefaultSize();
                    Logger.i("GGTag", "zytag", "CleanWxClearNewActivity---run --微信文件夹不存在-- ");
                }
                return;
            }
            default: {
                // Queries app entries through the base context of the presenter's attached view,
                // which must be a PhoneCleanActivity, and emits the list once without completing.
                ArrayList<FirstJunkInfo> list = JunkInfoUtil.queryApps(((PhoneCleanActivity) ((CleanAnimationPresenter) this.target).attachedView).getBaseContext());
                p0.onNext(list);
            }
        }
    }

    @Override
    public void accept(Object param_result) {
        // accept always treats target as a JunkScanPresenter, whatever kind was given. An instance
        // used here is separate from the JunkScanModel one that emits.
        final JunkScanPresenter presenter = (JunkScanPresenter) target;
        if (param_result instanceof JunkWrapper) {
            // 垃圾扫描结果
            JunkWrapper wrapper = (JunkWrapper) param_result;
            if (wrapper.type == ScanningResultType.UNINSTALL_JUNK) {
                //卸载残留垃圾
                List<FirstJunkInfo> junkItems = wrapper.junkInfoList;
                // A type with no group in groupsByType drops its items, but syncScanModel still
                // runs.
                JunkGroup uninstallJunkGroup = presenter.groupsByType.get(ScanningResultType.UNINSTALL_JUNK);
                if (uninstallJunkGroup != null) {
                    for (final FirstJunkInfo item : junkItems) {
                        uninstallJunkGroup.mChildren.add(item);
                        // Group size is the sum of item totals. Progress grows by each sub-entry's
                        // file count; for example, sub-entries with 3 and 5 files add 8.
                        uninstallJunkGroup.mSize += item.getTotalSize();
                        if (item.getSubGarbages() != null && item.getSubGarbages().size() > 0) {
                            //进度条增加文件数量
                            for (SecondJunkInfo child : item.getSubGarbages()) {
                                presenter.progress += child.getFilesCount();
                            }
                        }
                    }
                    uninstallJunkGroup.isScanningOver = true;
                }
                presenter.syncScanModel();
            } else if (wrapper.type == ScanningResultType.APK_JUNK) {
                //安装包
                List<FirstJunkInfo> junkItems = wrapper.junkInfoList;
                JunkGroup apkJunkGroup = presenter.groupsByType.get(ScanningResultType.APK_JUNK);
                if (apkJunkGroup != null) {
                    for (final FirstJunkInfo item : junkItems) {
                        apkJunkGroup.mChildren.add(item);
                        apkJunkGroup.mSize += item.getTotalSize();
                    }
                    // APK progress grows by the number of groups once per list, not by file
                    // counts. With five groups, for example, it adds 5 whatever the number of
                    // APKs.
                    presenter.progress += presenter.groupsByType.size();
                    apkJunkGroup.isScanningOver = true;
                }
                presenter.syncScanModel();
            } else if (wrapper.type == ScanningResultType.MEMORY_JUNK) {
                //内存垃圾
                List<FirstJunkInfo> junkItems = wrapper.junkInfoList;
                JunkGroup memoryJunkGroup = presenter.groupsByType.get(ScanningResultType.MEMORY_JUNK);
                // Memory items are added without marking the group done. That flag is set only
                // when "FINISH" arrives.
                if (memoryJunkGroup != null) {
                    for (final FirstJunkInfo item : junkItems) {
                        memoryJunkGroup.mChildren.add(item);
                        memoryJunkGroup.mSize += item.getTotalSize();

                    }
                }
                presenter.syncScanModel();
            } else if (wrapper.type == ScanningResultType.CACHE_JUNK) {
                //缓存垃圾
                List<FirstJunkInfo> junkItems = wrapper.junkInfoList;
                JunkGroup cacheJunkGroup = presenter.groupsByType.get(ScanningResultType.CACHE_JUNK);
                if (cacheJunkGroup != null) {
                    for (final FirstJunkInfo item : junkItems) {
                        cacheJunkGroup.mChildren.add(item);
                        cacheJunkGroup.mSize += item.getTotalSize();
                        if (item.getSubGarbages() != null && item.getSubGarbages().size() > 0) {
                            for (SecondJunkInfo child : item.getSubGarbages()) {
                                presenter.progress += child.getFilesCount();
                            }
                        }
                    }
                    cacheJunkGroup.isScanningOver = true;
                }
                presenter.syncScanModel();
            } else if (wrapper.type == ScanningResultType.AD_JUNK) {
                //广告垃圾
                List<FirstJunkInfo> junkItems = wrapper.junkInfoList;
                // The ad list goes into the AD_JUNK group, despite the local name, and is counted
                // the same way as cache items.
                JunkGroup cacheJunkGroup = presenter.groupsByType.get(ScanningResultType.AD_JUNK);
                if (cacheJunkGroup != null) {
                    for (final FirstJunkInfo item : junkItems) {
                        cacheJunkGroup.mChildren.add(item);
                        cacheJunkGroup.mSize += item.getTotalSize();
                        if (item.getSubGarbages() != null && item.getSubGarbages().size() > 0) {
                            for (SecondJunkInfo child : item.getSubGarbages()) {
                                presenter.progress += child.getFilesCount();
                            }
                        }
                    }
                    cacheJunkGroup.isScanningOver = true;
                }
                presenter.syncScanModel();
            }
        }
        // Strings other than "FINISH" are ignored. With no view attached, "FINISH" changes
        // nothing, not even the memory group's done flag.
        if (param_result instanceof String) {
            if ("FINISH".equals(param_result)) {
                //结束扫描
                if (presenter.view != null) {
                    JunkGroup memoryJunkGroup = presenter.groupsByType.get(ScanningResultType.MEMORY_JUNK);
                    if (memoryJunkGroup != null) {
                        memoryJunkGroup.isScanningOver = true;
                    }
                    // The view gets a new list built from the group values, then the map itself,
                    // and then the elapsed time. For example, a scanStart of 10,000 ms and a
                    // current time of 13,500 ms give 3,500.
                    ArrayList datas = new ArrayList<>(presenter.groupsByType.values());
                    ((ScanResultView) presenter.view).setInitScanningModel(datas);
                    // 扫描完成
                    ((ScanResultView) presenter.view).setScanningFinish(presenter.groupsByType);
                    // 更新扫描完成耗时
                    long finishTime = System.currentTimeMillis() - presenter.scanStart;
                    presenter.view.setScanningCountTime(finishTime);
                }
            }
        }
    }

    /**
     * Forwards the new bar color to the result screen target.
     */
    @Override
    public void onBarColorChanged(final int color) {
        ((WechatCleanResultActivity)this.target).showBarColor(color);
    }

    /**
     * Hands the scan result list to the fragment's static handler along with the fragment itself.
     */
    @Override
    public void onResult(final List list) {
        WiFiSecurityScanFragment.handleScanResult((WiFiSecurityScanFragment)this.target, list);
    }

    /**
     * Passes the switch and its new checked state to the white-list screen's static handler.
     */
    @Override
    public void onCheckedChanged(final SwitchButton switchButton, final boolean b) {
        WhiteListSettingActivity.handleSwitchChanged((WhiteListSettingActivity)this.target, switchButton, b);
    }

    /**
     * Forwards the selected tab index to the tool fragment's static handler.
     */
    @Override
    public void onToolTabSelected(final int n) {
        ToolFragment.handleToolSelected((ToolFragment)this.target, n);
    }

    /**
     * Passes the completer to the static OooO0o0 on the control target and returns its result,
     * which CallbackToFutureAdapter uses as the future's debug label.
     */
    @Override
    public Object attachCompleter(final CallbackToFutureAdapter.Completer completer) {
        return Camera2CameraControl.OooO0o0((Camera2CameraControl)this.target, completer);
    }
}
