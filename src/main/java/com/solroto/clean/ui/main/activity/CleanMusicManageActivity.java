/*
 * Loads the device's audio through MusicScanTask on an IO thread behind a loading dialog, and
 * lists each track with a play icon, its time and its size. Selection lives in the activity's own
 * selected list. The row binder reads that list to tick boxes, row clicks toggle it, select-all
 * fills it, and the delete handler copies it. After a deletion the presenter's musicList is
 * trimmed and passed back through updateData, which resets the selection, the check box, the empty
 * view and the delete label.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.bean.MusciInfoBean;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.clean.scan.MusicDeleteTask;
import app.clean.scan.MusicManageObserver;
import app.clean.scan.MusicScanTask;
import app.clean.scan.MusicManagePresenter;
import app.mvp.BaseView;
import clean.ui.LoadingDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ui.common.ActionClickListener;

/**
 * Lists the phone's music (MediaStore audio) and deletes the chosen files.
 */
public class CleanMusicManageActivity extends RxAppCompatActivity implements BaseView {

    public MusicManagePresenter presenter;
    public BaseQuickAdapter<MusciInfoBean, BaseViewHolder> adapter;
    public final List<MusciInfoBean> selected = new ArrayList<>();
    public TextView deleteView;
    public CheckBox allView;
    public LoadingDialog.Builder loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_clean_file_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.clean_music_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        deleteView = findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(new ActionClickListener(this, 5));
        allView = findViewById(R.id.cb_all);
        // Unchecking empties the selection, and checking puts every loaded track in it; all rows
        // are then redrawn so their boxes match.
        allView.setOnClickListener(v -> {
            selected.clear();
            if (allView.isChecked()) selected.addAll(adapter.getData());
            adapter.notifyDataSetChanged();
            updateDeleteText();
        });
        adapter = new BaseQuickAdapter<MusciInfoBean, BaseViewHolder>(R.layout.item_clean_file) {
            @Override
            protected void convert(BaseViewHolder holder, MusciInfoBean bean) {
                // Each row's box is set from selected.contains on every bind, so notifyItemChanged
                // or notifyDataSetChanged is enough to refresh the ticks after the selection
                // changes.
                holder.setImageResource(R.id.iv_icon, android.R.drawable.ic_media_play);
                holder.setText(R.id.tv_name, bean.name);
                holder.setText(R.id.tv_size, bean.time + "  " + Formatter.formatFileSize(getContext(), bean.packageSize));
                ((CheckBox) holder.getView(R.id.cb_select)).setChecked(selected.contains(bean));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            MusciInfoBean bean = adapter.getItem(position);
            // Toggle: remove returns false when the track was not selected, and only then is it
            // added, so tapping the same row twice leaves it unselected.
            if (!selected.remove(bean)) selected.add(bean);
            adapter.notifyItemChanged(position);
            updateDeleteText();
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        presenter = new MusicManagePresenter(this);
        presenter.attachView(this);
        loading = new LoadingDialog.Builder().create(this);
        loading.dialog.show();
        // doFinally hides the loading dialog after the scan either succeeds or fails.
        Observable.create(new MusicScanTask(presenter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> loading.dialog.dismiss())
                .subscribe(new MusicManageObserver(presenter));
    }

    // Delete button: removes the chosen music files
    public static void initViewLambda2(CleanMusicManageActivity activity, View view) {
        // Nothing happens when no track is ticked.
        if (activity.selected.isEmpty()) return;
        // The copy keeps the list being deleted fixed even if ticks change before the task
        // finishes.
        List<MusciInfoBean> files = new ArrayList<>(activity.selected);
        Observable.create(new MusicDeleteTask(activity.presenter, files))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> activity.updateDelFileView(files), Throwable::printStackTrace);
    }

    public void updateData(List<MusciInfoBean> musicList) {
        // Replaced data can drop tracks, so the selection and the select-all box are reset before
        // the new list is set.
        selected.clear();
        allView.setChecked(false);
        adapter.setList(musicList);
        findViewById(R.id.tv_empty).setVisibility(musicList.isEmpty() ? View.VISIBLE : View.GONE);
        updateDeleteText();
    }

    public void updateDelFileView(List<MusciInfoBean> deleted) {
        // The deleted tracks leave the presenter's list, which then becomes the displayed list
        // through updateData.
        presenter.musicList.removeAll(deleted);
        Toast.makeText(this, R.string.clean_deleted, Toast.LENGTH_SHORT).show();
        updateData(presenter.musicList);
    }

    public void updateDeleteText() {
        long size = 0;
        // Sums the ticked tracks' sizes: 4,000,000 and 1,000,000 bytes give 5,000,000 bytes shown
        // in formatted units.
        for (MusciInfoBean bean : selected) size += bean.packageSize;
        deleteView.setText(selected.isEmpty() ? getString(R.string.clean_delete)
                : getString(R.string.clean_delete_size, Formatter.formatFileSize(this, size)));
    }
}
