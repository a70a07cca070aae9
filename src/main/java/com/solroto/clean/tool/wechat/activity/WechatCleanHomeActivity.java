/*
 * Runs WeChat's junk scan and drives the WeChat clean home screen. startScan zeroes the stored
 * image and video totals, creates a fresh WechatCacheManager and runs JunkScanDispatcher on the io
 * scheduler, with CacheSizeSubscriber receiving on the main thread. showCacheSizes then fills
 * every size field from the stored totals, the manager's groups, CacheStats.fileCache and the four
 * WxScanner junk infos. The scanning flag covers the gap between the two, and clean() ignores taps
 * while it is set. Cleaning flattens the four junk infos, deletes their ticked files off the main
 * thread and hands the freed total to CacheDeleteSubscriber.
 */
package com.solroto.clean.tool.wechat.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.solroto.clean.tool.ChatCleanHomeActivity;
import com.solroto.clean.tool.wechat.bean.CleanWxEasyInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;
import com.solroto.clean.ui.main.fragment.WXImgChatFragment;
import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;
import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;
import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;
import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;

import app.clean.util.FileDeleter;
import app.dispatch.JunkScanDispatcher;
import app.lifecycle.PrefsProvider;
import app.wechat.clean.CacheDeleteSubscriber;
import app.wechat.clean.CacheSizeSubscriber;
import app.wechat.clean.WechatCacheManager;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import scanning.CacheStats;
import wxscan.WxScanner;

/**
 * WeChat clean home: scans WeChat's folders (JunkScanDispatcher kind 2), stores the image and
 * video totals, and shows the junk to clean with each kind of file and its size; a row opens its
 * list over the home, and coming back scans again. Cleaning deletes the ticked junk files and
 * opens the finish screen with the bytes freed.
 */
public class WechatCleanHomeActivity extends ChatCleanHomeActivity {

    /**
     * Replaced on every scan; the group sizes shown and the items cleaned are read from the
     * current one.
     */
    public WechatCacheManager manager;
    public TextView imgTotalView;
    public TextView videoTotalView;
    public TextView emptyView;
    /**
     * True from startScan until showCacheSizes runs.
     */
    public boolean scanning;
    /**
     * Sum of the four junk infos' totals, set in showCacheSizes; zero sends clean() to the finish
     * screen with nothing deleted.
     */
    public long junkSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_wechat_clean_home, R.id.iv_back, R.id.tv_clean, R.id.ll_chat_img, R.id.ll_camera_img, R.id.ll_save_img,
                R.id.ll_chat_video, R.id.ll_camera_video, R.id.ll_save_video, R.id.ll_voice, R.id.ll_file);
        imgTotalView = findViewById(R.id.tv_img_total);
        videoTotalView = findViewById(R.id.tv_video_total);
        emptyView = findViewById(R.id.tv_empty);
        startScan();
    }

    @Override
    public void startScan() {
        scanning = true;
        // Disabled until showCacheSizes has filled junkSize.
        cleanView.setEnabled(false);
        cleanView.setText(R.string.clean_scanning);
        // The scan adds each group's total to these
        PrefsProvider.getPreferences(this, "key_caches_files").edit()
                .putLong("wx_cache_size_img", 0L).putLong("wx_cache_size_video", 0L).apply();
        manager = new WechatCacheManager(this);
        manager.attachView(this);
        // Stops the previous rotation first, so a rescan leaves no older animator running.
        if (scanAnimator != null) scanAnimator.cancel();
        scanAnimator = manager.startRotateAnimation(scanView);
        Observable.create(new JunkScanDispatcher(manager, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheSizeSubscriber(manager));
    }

    // The scan's sizes are stored
    public void showCacheSizes() {
        // Clearing the flag lets clean() run again; the button is re-enabled at the end of this
        // method once junkSize is set.
        scanning = false;
        scanAnimator.cancel();
        SharedPreferences prefs = PrefsProvider.getPreferences(this, "key_caches_files");
        long img = prefs.getLong("wx_cache_size_img", 0L);
        long video = prefs.getLong("wx_cache_size_video", 0L);
        imgTotalView.setText(getString(R.string.wx_home_img_total, FileDeleter.formatSize(img)));
        videoTotalView.setText(getString(R.string.wx_home_video_total, FileDeleter.formatSize(video)));
        junkSize = 0;
        // For example, junk infos of 5000000, 0, 2000000 and 3000000 bytes give a junkSize of
        // 10000000, the amount the clean button offers.
        for (CleanWxEasyInfo info : junkInfos()) junkSize += info.getTotalSize();
        junkSizeView.setText(FileDeleter.formatSize(junkSize));
        long voice = manager.getAmrSize();
        long file = CacheStats.fileCache.getTotalSize();
        showSize(R.id.tv_chat_img_size, manager.sumSizes(manager.thumbnailGroups));
        showSize(R.id.tv_camera_img_size, manager.sumSizes(manager.cameraImageGroups));
        showSize(R.id.tv_save_img_size, manager.sumSizes(manager.exportImageGroups));
        showSize(R.id.tv_chat_video_size, manager.sumSizes(manager.chatVideoGroups));
        showSize(R.id.tv_camera_video_size, manager.sumSizes(manager.cameraVideoGroups));
        showSize(R.id.tv_save_video_size, manager.sumSizes(manager.otherVideoGroups));
        showSize(R.id.tv_voice_size, voice);
        showSize(R.id.tv_file_size, file);
        // The empty note shows only when junk, both stored totals, voice and file sizes are all
        // zero; any one of them above zero hides it.
        emptyView.setVisibility(junkSize + img + video + voice + file == 0 ? View.VISIBLE : View.GONE);
        // Nothing to clean: the button only leaves, to the finish screen
        cleanView.setText(junkSize > 0 ? getString(R.string.wx_home_clean, FileDeleter.formatSize(junkSize)) : getString(R.string.clean_result_done));
        cleanView.setEnabled(true);
    }

    public void showSize(int id, long size) {
        ((TextView) findViewById(id)).setText(FileDeleter.formatSize(size));
    }

    // The scan's cache junk: what the clean button deletes
    public static CleanWxEasyInfo[] junkInfos() {
        // Reads WxScanner's static fields at each call, so the array holds whatever the most
        // recent scan left there; clean() and showCacheSizes use the same four in the same order.
        return new CleanWxEasyInfo[]{WxScanner.junkInfo, WxScanner.tempInfo, WxScanner.appletInfo, WxScanner.momentsInfo};
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_clean) {
            clean();
        } else if (id == R.id.ll_voice) {
            startActivity(new Intent(this, WechatCleanAudActivity.class));
        } else if (id == R.id.ll_file) {
            startActivity(new Intent(this, WechatCleanFileActivity.class));
        } else if (id == R.id.ll_chat_img) {
            showList(new WXImgChatFragment());
        } else if (id == R.id.ll_camera_img) {
            showList(new WXImgCameraFragment());
        } else if (id == R.id.ll_save_img) {
            showList(new WXImgSaveListFragment());
        } else if (id == R.id.ll_chat_video) {
            showList(new WXVideoChatFragment());
        } else if (id == R.id.ll_camera_video) {
            showList(new WXVideoCameraFragment());
        } else if (id == R.id.ll_save_video) {
            showList(new WXVideoSaveListFragment());
        }
    }

    public void clean() {
        // Taps during a scan are ignored, since junkSize and the junk infos are not final yet.
        if (scanning) return;
        // The clean time is stored before the empty check, so it is recorded even when nothing is
        // deleted.
        PrefsProvider.getPreferences(this, "key_caches_files").edit().putLong("we_clean_time", System.currentTimeMillis()).apply();
        if (junkSize == 0) {
            startActivity(new Intent(this, NewCleanFinishPlusActivity.class).putExtra("title", getString(R.string.wx_home_title)));
            finish();
            return;
        }
        List<CleanWxItemInfo> items = new ArrayList<>();
        // The items list is built on the main thread from the current junk infos before the
        // background delete starts.
        for (CleanWxEasyInfo info : junkInfos()) items.addAll(manager.flattenItems(info));
        loading.dialog.show();
        Observable.<Long>create(emitter -> {
            long freed = 0;
            for (CleanWxItemInfo item : items) {
                // Only ticked items whose delete() succeeds count, with sizes recorded during the
                // scan; a ticked file that fails to delete adds nothing to the freed total.
                if (item.getIsSelect() && item.getFile().delete()) freed += item.getFileSize();
            }
            emitter.onNext(freed);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheDeleteSubscriber(manager));
    }

    // The junk is deleted: the finish screen shows the bytes freed
    public void deleteResult(Long size) {
        loading.dialog.dismiss();
        // WechatClean2ResultActivity reads data with getLongExtra, so the value must go in as a
        // long, and it shows title in place of its default heading.
        startActivity(new Intent(this, WechatClean2ResultActivity.class)
                .putExtra("data", size.longValue()).putExtra("title", getString(R.string.wx_home_title)));
        finish();
    }
}
