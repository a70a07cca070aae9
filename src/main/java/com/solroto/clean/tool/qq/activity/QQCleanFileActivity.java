/*
 * Scans QQ's two received-file folders under external storage on an io thread, collecting every
 * file at any depth, and lists them in a QQCleanFileAdapter. The selection lives in the activity's
 * checked list. onFilesChecked replaces that list, passes the new selection to the adapter and
 * redraws one row or all of them. Delete copies the selection, removes those files on an io
 * thread, shows a toast and rescans, which also clears the selection.
 */
package com.solroto.clean.tool.qq.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.tool.qq.adapter.QQCleanFileAdapter;
import com.sunshine.ygxj.R;
import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ad.feed.CleanTaskHandler;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ui.common.DispatchClickListener;

/**
 * Lists the files QQ has received and deletes the chosen ones.
 */
public class QQCleanFileActivity extends AppCompatActivity {

    /**
     * Relative to the external storage root; a folder that does not exist adds no files.
     */
    public static final String[] RECEIVE_DIRS = {"/tencent/QQfile_recv", "/Android/data/com.tencent.mobileqq/Tencent/QQfile_recv"};

    public QQCleanFileAdapter adapter;
    /**
     * The activity's record of the selection, which updateDeleteText and delete read; the adapter
     * is given whatever list was last passed to onFilesChecked, or this one after a rescan.
     */
    public final List<File> checked = new ArrayList<>();
    public TextView deleteView;
    public CheckBox allView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_clean_file_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.clean_qq_file_title);
        deleteView = findViewById(R.id.tv_delete);
        allView = findViewById(R.id.cb_all);
        findViewById(R.id.iv_back).setOnClickListener(new DispatchClickListener(this, 1));
        deleteView.setOnClickListener(new DispatchClickListener(this, 1));
        allView.setOnClickListener(new DispatchClickListener(this, 1));
        adapter = new QQCleanFileAdapter(new CleanTaskHandler(this, 1));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadFiles();
    }

    public void loadFiles() {
        Observable.fromCallable(() -> {
            List<File> files = new ArrayList<>();
            for (String dir : RECEIVE_DIRS) {
                collect(new File(Environment.getExternalStorageDirectory(), dir), files);
            }
            return files;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    // After a rescan the adapter is pointed at the now empty checked list, so no
                    // row shows as selected.
                    checked.clear();
                    adapter.setChecked(checked);
                    allView.setChecked(false);
                    adapter.setList(files);
                    findViewById(R.id.tv_empty).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
                    updateDeleteText();
                }, Throwable::printStackTrace);
    }

    public static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            // Unlike the voice screen, every entry that is not a directory counts, whatever its
            // name.
            if (file.isDirectory()) collect(file, out);
            else out.add(file);
        }
    }

    // Back, select-all and delete
    public static void onViewClick(QQCleanFileActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.cb_all) {
            // Select-all goes through onFilesChecked with -1 so every row redraws; checking copies
            // the adapter's data, and unchecking passes an empty list.
            onFilesChecked(activity, activity.allView.isChecked() ? new ArrayList<>(activity.adapter.getData()) : new ArrayList<>(), -1);
        } else if (id == R.id.tv_delete && !activity.checked.isEmpty()) {
            // The copy fixes which files the io thread deletes, even if checked changes before
            // that work runs.
            List<File> files = new ArrayList<>(activity.checked);
            Observable.fromCallable(() -> {
                for (File file : files) file.delete();
                return files;
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(deleted -> {
                        Toast.makeText(activity, R.string.clean_deleted, Toast.LENGTH_SHORT).show();
                        activity.loadFiles();
                    }, Throwable::printStackTrace);
        }
    }

    // The checked files changed; position is the item tapped, -1 for all of them
    public static void onFilesChecked(QQCleanFileActivity activity, List list, int position) {
        // Cleared and refilled rather than replaced, because checked is final and is also the list
        // handed to the adapter after each rescan.
        activity.checked.clear();
        activity.checked.addAll(list);
        activity.adapter.setChecked(list);
        // -1 means any row may have changed; a real index redraws only that row, for example
        // tapping row 3 calls notifyItemChanged(3).
        if (position < 0) activity.adapter.notifyDataSetChanged();
        else activity.adapter.notifyItemChanged(position);
        activity.updateDeleteText();
    }

    public void updateDeleteText() {
        long size = 0;
        // For example, checked files of 4,096 and 1,048,576 bytes sum to 1,052,672, shown through
        // clean_delete_size; an empty selection shows the plain clean_delete label instead.
        for (File file : checked) size += file.length();
        deleteView.setText(checked.isEmpty() ? getString(R.string.clean_delete)
                : getString(R.string.clean_delete_size, Formatter.formatFileSize(this, size)));
    }
}
