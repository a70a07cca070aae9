/*
 * Builds the file-manager hub, showing a storage ring and percentage plus total sizes for images,
 * videos, music and install packages; each area opens its own list screen. onCreate starts two IO
 * jobs. One reads device storage figures, and the other scans MediaStore and commits the video,
 * audio and .apk paths to the key_caches_files preferences that the list screens read. Sizes for
 * videos, music and packages come from the CacheSizeCalculator presenter and are redrawn on each
 * onResume and again once the paths are saved. Images are re-queried on each onResume.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solroto.clean.ui.main.bean.FileEntity;
import com.solroto.clean.widget.CircleProgressView;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.clean.anim.GuideDialogClickRouter;
import app.clean.scan.CacheSizeCalculator;
import app.clean.scan.DeviceInfoTask;
import app.clean.scan.PhotoInfoConsumer;
import app.clean.scan.StorageUsageConsumer;
import app.clean.util.FileDeleter;
import app.clean.util.SizeUtils;
import app.click2.ActionClickListener;
import app.mvp.BaseView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The file manager hub: storage in use, and the images, videos, music and install packages
 * found, each opening its own screen.
 */
public class FileHomeActivity extends RxAppCompatActivity implements BaseView {

    public CircleProgressView circleProgressView;
    public TextView tv_spaceinfos;
    public TextView tv_percent_num;
    public TextView tvImageSize;
    public TextView tvVideoSize;
    public TextView tvMusicSize;
    public TextView tvApkSize;
    public View viewImagearea;
    public ImageView iv_back;
    public FileHomeActivity_ViewBinding unbinder;
    public CacheSizeCalculator presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_home);
        // The view fields such as iv_back are used right after this binding is created, so it must
        // come before any of them is touched; it is released in onDestroy.
        unbinder = new FileHomeActivity_ViewBinding(this, getWindow().getDecorView());
        iv_back.setOnClickListener(new GuideDialogClickRouter(this, 5));
        presenter = new CacheSizeCalculator(this);
        presenter.attachView(this);
        // The two info strings are turned into numbers by SizeUtils.parseGb. If they parse to 64
        // for info[1] and 16 for info[0], the label shows (64 - 16) * 100 / 64 = 75, truncated to
        // an int.
        Observable.create(new DeviceInfoTask(presenter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(info -> tv_percent_num.setText(String.valueOf((int) ((SizeUtils.parseGb(info[1]) - SizeUtils.parseGb(info[0])) * 100 / SizeUtils.parseGb(info[1])))))
                .subscribe(new StorageUsageConsumer(presenter, tv_spaceinfos, circleProgressView), Throwable::printStackTrace);
        // The path scan runs once per creation on an IO thread, and the cached sizes are redrawn
        // only after its commit returns.
        Observable.fromCallable(this::saveMediaPaths)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(saved -> showCacheSizes(), Throwable::printStackTrace);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Images are queried on every resume rather than once, so the image total follows changes
        // made while this screen was hidden.
        Observable.fromCallable(this::queryImages)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoInfoConsumer(presenter), Throwable::printStackTrace);
        // Draws the sizes the presenter has now, without waiting for either background job.
        showCacheSizes();
    }

    public void showCacheSizes() {
        tvVideoSize.setText(FileDeleter.formatSize(presenter.getVideoCacheSize()));
        tvMusicSize.setText(FileDeleter.formatSize(presenter.getMusicCacheSize()));
        tvApkSize.setText(FileDeleter.formatSize(presenter.getApkCacheSize()));
    }

    @Override
    protected void onDestroy() {
        // The binding created in onCreate is released before the activity is torn down.
        unbinder.unbind();
        super.onDestroy();
    }

    // The phone's images from MediaStore
    public List<FileEntity> queryImages() {
        List<FileEntity> images = new ArrayList<>();
        // try-with-resources closes the cursor, and a null cursor yields an empty list; rows come
        // newest-modified first.
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                FileEntity entity = new FileEntity();
                entity.path = cursor.getString(0);
                images.add(entity);
            }
        }
        return images;
    }

    public void getPhotoInfo(List<FileEntity> images) {
        long size = 0;
        // File.length returns 0 for a path that no longer exists, so stale MediaStore rows add
        // nothing to the total.
        for (FileEntity entity : images) size += new java.io.File(entity.path).length();
        tvImageSize.setText(FileDeleter.formatSize(size));
        // Each call replaces the image area's click handler with one built around this latest
        // list.
        viewImagearea.setOnClickListener(new ActionClickListener(this, images, 2));
    }

    // Keeps the paths of the phone's videos, music and install packages for the lists opened from here
    public boolean saveMediaPaths() {
        Set<String> videos = new HashSet<>();
        Set<String> music = new HashSet<>();
        Set<String> apks = new HashSet<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{MediaStore.Files.FileColumns.DATA, MediaStore.Files.FileColumns.MIME_TYPE}, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(0);
                // A null MIME type becomes empty, so such a file can still be sorted by its .apk
                // ending.
                String mime = cursor.getString(1) == null ? "" : cursor.getString(1);
                if (path == null) continue;
                // The MIME checks come first, so a file lands in only one set: video, then audio,
                // and only otherwise a case-insensitive .apk ending such as Setup.APK.
                if (mime.startsWith("video/")) {
                    videos.add(path);
                } else if (mime.startsWith("audio/")) {
                    music.add(path);
                } else if (path.toLowerCase().endsWith(".apk")) {
                    apks.add(path);
                }
            }
        }
        // commit writes synchronously and returns whether it succeeded; that boolean is what the
        // IO observable emits. The new sets replace whatever was stored before.
        return getSharedPreferences("key_caches_files", MODE_PRIVATE).edit()
                .putStringSet("key_caches_files_video", videos)
                .putStringSet("key_caches_files_music", music)
                .putStringSet("key_caches_files_apk", apks)
                .commit();
    }

    // The video, music and install package areas
    public void onClickView(View view) {
        // Ids other than the three areas are ignored.
        int id = view.getId();
        if (id == R.id.view_clean_video) {
            startActivity(new Intent(this, CleanVideoManageActivity.class));
        } else if (id == R.id.view_clean_music) {
            startActivity(new Intent(this, CleanMusicManageActivity.class));
        } else if (id == R.id.view_clean_install_apk) {
            startActivity(new Intent(this, CleanInstallPackageActivity.class));
        }
    }

    // Back button
    public static void onViewClick(FileHomeActivity activity, View view) {
        activity.finish();
    }

    // Image area: previews the images found
    public static void handleItemClick(FileHomeActivity activity, List images, View view) {
        // An empty image list only shows a toast instead of opening the preview.
        if (images.isEmpty()) {
            Toast.makeText(activity, R.string.clean_list_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(activity, PreviewImageActivity.class);
        // The raw list is copied into an ArrayList typed as FileEntity for the preview extra.
        intent.putExtra(PreviewImageActivity.EXTRA_IMAGES, new ArrayList<FileEntity>(images));
        activity.startActivity(intent);
    }
}
