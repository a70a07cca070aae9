/*
 * Reads the video paths saved under key_caches_files_video, hands them to a scan on an IO thread,
 * and shows the result as a list. In that list, rows of itemType 0 head a day and rows of itemType
 * 1 are videos. The presenter's videos list is the source of truth: updateData shows a copy of it
 * and resets the selection, and updateDelFileView trims deleted videos and emptied day headers
 * before calling it. Deleting goes through a confirmation dialog that states how many files are
 * chosen. The loading dialog shown before the scan is dismissed through cancelLoadingDialog.
 */
package com.solroto.clean.ui.main.activity;

import android.app.AlertDialog;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.clean.anim.ActivityClickRouter;
import app.clean.scan.VideoDeleteTask;
import app.clean.scan.VideoListCallback;
import app.clean.scan.VideoListObserver;
import app.clean.scan.VideoManageScanTask;
import app.clean.scan.VideoManagePresenter;
import app.mvp.BaseView;
import clean.ui.LoadingDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists the videos that the file scan found (prefs key_caches_files_video) by day, and deletes the
 * chosen files.
 */
public class CleanVideoManageActivity extends RxAppCompatActivity implements BaseView {

    public VideoManagePresenter presenter;
    public CleanVideoManageAdapter adapter;
    public TextView deleteView;
    public CheckBox allView;
    public LoadingDialog.Builder loading;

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
            // Only video rows (itemType 1) enter the selection, so day headers are never counted
            // or deleted.
            if (allView.isChecked()) {
                for (VideoInfoBean bean : adapter.getData()) {
                    if (bean.itemType == 1) adapter.selected.add(bean);
                }
            }
            adapter.notifyDataSetChanged();
            updateDeleteText();
        });
        adapter = new CleanVideoManageAdapter(this);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        presenter = new VideoManagePresenter(this);
        presenter.attachView(this);
        // The preferences set is copied into a fresh HashSet before the scan gets it, and an
        // absent key yields an empty set.
        Set<String> paths = getSharedPreferences("key_caches_files", MODE_PRIVATE)
                .getStringSet("key_caches_files_video", new HashSet<>());
        loading = new LoadingDialog.Builder().create(this);
        loading.dialog.show();
        Observable.create(new VideoManageScanTask(presenter, new HashSet<>(paths)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoListCallback(presenter));
    }

    // Delete button: asks first, then deletes the chosen videos
    public static void onViewClick(CleanVideoManageActivity activity, View view) {
        // Without a selection the click does nothing.
        if (activity.adapter.selected.isEmpty()) return;
        List<VideoInfoBean> files = new ArrayList<>(activity.adapter.selected);
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_clean_delete, null);
        ((TextView) content.findViewById(R.id.tv_content)).setText(activity.getString(R.string.clean_delete_confirm, files.size()));
        // The dialog uses the inflated layout's own buttons; cancel only dismisses it and leaves
        // the selection as it was.
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        content.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        content.findViewById(R.id.btn_del).setOnClickListener(v -> {
            // The dialog closes before deletion starts, and the copy taken at click time is what
            // gets deleted, even if ticks change meanwhile.
            dialog.dismiss();
            Observable.create(new VideoDeleteTask(activity.presenter, files))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new VideoListObserver(activity.presenter, files));
        });
        dialog.show();
    }

    public void updateDelFileView(List<VideoInfoBean> deleted) {
        presenter.videos.removeAll(deleted);
        // A day whose videos are all gone loses its header
        for (int i = presenter.videos.size() - 1; i >= 0; i--) {
            // Walking from the end means remove(i) shifts only positions already checked, and the
            // size is re-read on each pass. A header is dropped when it is last or is followed by
            // another header. For example, after a deletion [header, video, header] loses index 2,
            // while index 0 stays because a video follows it.
            boolean last = i == presenter.videos.size() - 1;
            if (presenter.videos.get(i).itemType == 0 && (last || presenter.videos.get(i + 1).itemType == 0)) {
                presenter.videos.remove(i);
            }
        }
        Toast.makeText(this, R.string.clean_deleted, Toast.LENGTH_SHORT).show();
        updateData(presenter.videos);
    }

    public void updateData(List<VideoInfoBean> videos) {
        adapter.selected.clear();
        allView.setChecked(false);
        // The adapter gets its own ArrayList copy, so later removals from presenter.videos do not
        // touch the shown rows until updateData runs again.
        adapter.setList(new ArrayList<>(videos));
        findViewById(R.id.tv_empty).setVisibility(videos.isEmpty() ? View.VISIBLE : View.GONE);
        updateDeleteText();
    }

    public void cancelLoadingDialog() {
        loading.dialog.dismiss();
    }

    public void updateDeleteText() {
        long size = 0;
        // Only video rows can be selected, so this sums real file sizes: 2,000,000 and 3,000,000
        // bytes show as 5,000,000 bytes formatted.
        for (VideoInfoBean bean : adapter.selected) size += bean.packageSize;
        deleteView.setText(adapter.selected.isEmpty() ? getString(R.string.clean_delete)
                : getString(R.string.clean_delete_size, Formatter.formatFileSize(this, size)));
    }
}
