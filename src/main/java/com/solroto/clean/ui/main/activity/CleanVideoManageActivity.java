package com.solroto.clean.ui.main.activity;

import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.main.adapter.CleanVideoManageAdapter;
import com.solroto.clean.ui.main.bean.VideoInfoBean;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.anim.ActivityClickRouter;
import app.clean.scan.VideoListObserver;
import app.clean.scan.VideoScanTask3;
import app.mvp.BaseView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists the phone's videos (MediaStore) and deletes the chosen files.
 */
public class CleanVideoManageActivity extends RxAppCompatActivity implements BaseView {

    public VideoScanTask3 presenter;
    public CleanVideoManageAdapter adapter;
    public TextView deleteView;
    public CheckBox allView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_clean_file_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.clean_video_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        deleteView = findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(new ActivityClickRouter(this, 5));
        allView = findViewById(R.id.cb_all);
        allView.setOnClickListener(v -> {
            adapter.selected.clear();
            if (allView.isChecked()) adapter.selected.addAll(adapter.getData());
            adapter.notifyDataSetChanged();
            updateDeleteText();
        });
        adapter = new CleanVideoManageAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        presenter = new VideoScanTask3(this);
        presenter.attachView(this);
        Observable.fromCallable(this::queryVideos)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(videos -> {
                    presenter.videos = videos;
                    updateData();
                }, Throwable::printStackTrace);
    }

    // The phone's videos from MediaStore, newest first
    public List<VideoInfoBean> queryVideos() {
        List<VideoInfoBean> videos = new ArrayList<>();
        try (Cursor cursor = getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DATE_MODIFIED},
                null, null, MediaStore.Video.Media.DATE_MODIFIED + " DESC")) {
            while (cursor != null && cursor.moveToNext()) {
                VideoInfoBean bean = new VideoInfoBean();
                bean.path = cursor.getString(0);
                if (bean.path == null) continue;
                bean.name = new File(bean.path).getName();
                bean.packageSize = cursor.getLong(1);
                bean.date = DateFormat.format("yyyy-MM-dd", cursor.getLong(2) * 1000).toString();
                bean.itemType = 1;
                videos.add(bean);
            }
        }
        return videos;
    }

    // Delete button: asks first, then deletes the chosen videos
    public static void onViewClick(CleanVideoManageActivity activity, View view) {
        if (activity.adapter.selected.isEmpty()) return;
        List<VideoInfoBean> files = new ArrayList<>(activity.adapter.selected);
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_clean_delete, null);
        ((TextView) content.findViewById(R.id.tv_content)).setText(activity.getString(R.string.clean_delete_confirm, files.size()));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        content.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        content.findViewById(R.id.btn_del).setOnClickListener(v -> {
            dialog.dismiss();
            Observable.<String>create(e -> {
                for (VideoInfoBean bean : files) {
                    new File(bean.path).delete();
                    activity.getContentResolver().delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data= ?", new String[]{bean.path});
                }
                e.onNext("");
                e.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VideoListObserver(activity.presenter, files));
        });
        dialog.show();
    }

    public void updateDelFileView(List<VideoInfoBean> deleted) {
        presenter.videos.removeAll(deleted);
        Toast.makeText(this, R.string.clean_deleted, Toast.LENGTH_SHORT).show();
        updateData();
    }

    public void updateData() {
        adapter.selected.clear();
        allView.setChecked(false);
        adapter.setList(new ArrayList<>(presenter.videos));
        findViewById(R.id.tv_empty).setVisibility(presenter.videos.isEmpty() ? View.VISIBLE : View.GONE);
        updateDeleteText();
    }

    public void updateDeleteText() {
        long size = 0;
        for (VideoInfoBean bean : adapter.selected) size += bean.packageSize;
        deleteView.setText(adapter.selected.isEmpty() ? getString(R.string.clean_delete)
                : getString(R.string.clean_delete_size, Formatter.formatFileSize(this, size)));
    }
}
