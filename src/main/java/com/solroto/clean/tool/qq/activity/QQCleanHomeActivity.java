/*
 * Scans QQ storage under the external storage root and drives the QQ clean home screen. startScan
 * builds a fresh CleanFileScanner and runs three background jobs at once. The image folders go
 * through scanAllFiles and the whole QQ folder through scanVideoFiles. A listing of diskcache
 * becomes the cache to clean. Each job delivers its result on the main thread; the cache listing
 * is stored in the shared WxCleanData.cacheList and its size in cacheSize. clean() deletes ticked
 * entries from a copy of that list off the main thread and hands the freed total to
 * QQDeleteObserver.
 */
package com.solroto.clean.tool.qq.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.solroto.clean.tool.ChatCleanHomeActivity;
import com.solroto.clean.tool.qq.bean.CleanWxClearInfo;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.fragment.QQImgFragment;
import com.solroto.clean.ui.main.fragment.QQVideoFragment;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.util.FileDeleter;
import cleaner.CleanFileScanner;
import cleaner.ImageSizeObserver;
import cleaner.QQDeleteObserver;
import cleaner.VideoSizeObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import wechat.WxCleanData;

/**
 * QQ clean home: QQ's cache (its MobileQQ/diskcache files, all ticked) to clean, and the size of
 * its images (chatpic, photo, diskcache) and videos; a row opens its list over the home, and
 * coming back scans again. Cleaning deletes the ticked cache files and opens the result screen
 * with the bytes freed.
 */
public class QQCleanHomeActivity extends ChatCleanHomeActivity {

    /**
     * Relative to the external storage root; startScan appends it to that path and then adds
     * /chatpic, /photo or /diskcache.
     */
    public static final String QQ_PATH = "/tencent/MobileQQ";

    public CleanFileScanner presenter;
    public TextView imgSizeView;
    public TextView videoSizeView;
    /**
     * Bytes of the ticked diskcache files, computed after the latest cache listing; zero makes
     * clean() go straight to the finish screen without deleting anything.
     */
    public long cacheSize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUp(R.layout.activity_qq_clean_home, R.id.iv_back, R.id.tv_clean, R.id.ll_img, R.id.ll_video, R.id.ll_voice, R.id.ll_file);
        imgSizeView = findViewById(R.id.tv_img_size);
        videoSizeView = findViewById(R.id.tv_video_size);
        startScan();
    }

    @Override
    public void startScan() {
        // The scanner's totals only grow, so each scan has its own
        presenter = new CleanFileScanner(this);
        presenter.attachView(this);
        cleanView.setEnabled(false);
        cleanView.setText(R.string.clean_scanning);
        loading.dialog.show();
        // A rescan stops the previous rotation before starting a new one, so no earlier animator
        // keeps running on scanView.
        if (scanAnimator != null) scanAnimator.cancel();
        scanAnimator = presenter.startRotation(scanView);
        String qq = Environment.getExternalStorageDirectory().getPath() + QQ_PATH;
        // The lambdas below use this local, so each background job keeps the scanner of the scan
        // that started it even if a later startScan replaces presenter.
        CleanFileScanner scanner = presenter;
        // Each of the three paths is scanned on the io scheduler and emitted in turn, so
        // ImageSizeObserver receives three items, one per folder.
        Observable.fromArray(qq + "/chatpic", qq + "/photo", qq + "/diskcache")
                .map(path -> {
                    scanner.scanAllFiles(path);
                    return path;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImageSizeObserver(presenter));
        Observable.just(qq)
                .map(path -> {
                    scanner.scanVideoFiles(path);
                    return path;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoSizeObserver(presenter));
        Observable.fromCallable(() -> {
            // Every file under diskcache, ticked
            List<File> files = new ArrayList<>();
            QQCleanFileActivity.collect(new File(qq + "/diskcache"), files);
            List<CleanWxClearInfo> cache = new ArrayList<>();
            for (File file : files) {
                CleanWxClearInfo info = new CleanWxClearInfo();
                info.setFilePath(file.getPath());
                info.setSize(file.length());
                info.setIsSelect(true);
                cache.add(info);
            }
            return cache;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cache -> {
                    // The shared static list is replaced, not changed in place; clean() later
                    // copies whatever list is stored here.
                    WxCleanData.cacheList = cache;
                    cacheSize = presenter.getSelectedWxCacheSize();
                    junkSizeView.setText(FileDeleter.formatSize(cacheSize));
                    // The empty note shows when diskcache held no files at all.
                    findViewById(R.id.tv_empty).setVisibility(cache.isEmpty() ? View.VISIBLE : View.GONE);
                    // Nothing to clean: the button only leaves, to the finish screen
                    cleanView.setText(cacheSize > 0 ? getString(R.string.wx_home_clean, FileDeleter.formatSize(cacheSize)) : getString(R.string.clean_result_done));
                    // startScan disables the button and only this step enables it again, so a tap
                    // cannot reach clean() before cacheSize is set for this scan.
                    cleanView.setEnabled(true);
                }, Throwable::printStackTrace);
    }

    public void updateQQImgSize(String size, long bytes) {
        imgSizeView.setText(size);
    }

    public void updateVideoSize(String size, long bytes) {
        videoSizeView.setText(size);
    }

    public void cancelLoadingDialog() {
        loading.dialog.dismiss();
        // Assumes startScan has already set scanAnimator, which onCreate ensures.
        scanAnimator.cancel();
    }

    @Override
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.tv_clean) {
            clean();
        } else if (id == R.id.ll_img) {
            showList(new QQImgFragment());
        } else if (id == R.id.ll_video) {
            showList(new QQVideoFragment());
        } else if (id == R.id.ll_voice) {
            startActivity(new Intent(this, QQCleanAudActivity.class));
        } else if (id == R.id.ll_file) {
            startActivity(new Intent(this, QQCleanFileActivity.class));
        }
    }

    public void clean() {
        if (cacheSize == 0) {
            startActivity(new Intent(this, NewCleanFinishPlusActivity.class).putExtra("title", getString(R.string.qq_home_title)));
            finish();
            return;
        }
        // A copy of the stored list, taken on the main thread before the background delete starts.
        List<CleanWxClearInfo> cache = new ArrayList<>(WxCleanData.cacheList);
        loading.dialog.show();
        Observable.<Long>create(emitter -> {
            long freed = 0;
            for (CleanWxClearInfo info : cache) {
                // Only ticked entries whose delete() returns true are counted, using the size
                // recorded when listed; ticked files of 10, 20 and 30 bytes where the 20-byte one
                // fails to delete emit 40.
                if (info.getIsSelect() && new File(info.getFilePath()).delete()) freed += info.getSize();
            }
            emitter.onNext(freed);
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QQDeleteObserver(presenter));
    }

    // The cache is deleted: the result screen shows the bytes freed
    public void deleteResult(Long size) {
        loading.dialog.dismiss();
        startActivity(new Intent(this, WechatCleanResultActivity.class)
                .putExtra("data", size.longValue()).putExtra("title", getString(R.string.qq_home_title)));
        finish();
    }
}
