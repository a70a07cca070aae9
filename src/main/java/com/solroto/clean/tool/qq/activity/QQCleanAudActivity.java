/*
 * Scans two QQ folders under external storage on an io thread, collecting every .amr and .slk file
 * at any depth, and lists them in a QQCleanAudAdapter whose checked collection is the selection.
 * Select-all fills or empties that collection from the adapter's data. Delete copies it, removes
 * the files on an io thread, shows a toast and scans again. updateDeleteText is also handed to the
 * adapter as its change callback.
 */
package com.solroto.clean.tool.qq.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.tool.qq.adapter.QQCleanAudAdapter;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.anim.ControlClickRouter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists QQ's voice messages (.amr and .slk files) and deletes the chosen ones.
 */
public class QQCleanAudActivity extends AppCompatActivity {

    /**
     * Both paths are relative to the external storage root; a missing folder adds nothing because
     * collect stops when listFiles returns null.
     */
    public static final String[] QQ_DIRS = {"/tencent/MobileQQ", "/Android/data/com.tencent.mobileqq/Tencent/MobileQQ"};

    public QQCleanAudAdapter adapter;
    public TextView deleteView;
    public CheckBox allView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_clean_file_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.clean_qq_aud_title);
        deleteView = findViewById(R.id.tv_delete);
        allView = findViewById(R.id.cb_all);
        findViewById(R.id.iv_back).setOnClickListener(new ControlClickRouter(this, 2));
        deleteView.setOnClickListener(new ControlClickRouter(this, 2));
        allView.setOnClickListener(new ControlClickRouter(this, 2));
        adapter = new QQCleanAudAdapter(this::updateDeleteText);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadFiles();
    }

    public void loadFiles() {
        Observable.fromCallable(() -> {
            List<File> files = new ArrayList<>();
            for (String dir : QQ_DIRS) {
                collect(new File(Environment.getExternalStorageDirectory(), dir), files);
            }
            return files;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    // The old selection is dropped before the new list goes in, so no checked
                    // entry can be a file that was just deleted or is no longer listed.
                    adapter.checked.clear();
                    allView.setChecked(false);
                    adapter.setList(files);
                    // tv_empty shows only when neither folder held a matching file.
                    findViewById(R.id.tv_empty).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
                    updateDeleteText();
                }, Throwable::printStackTrace);
    }

    public static void collect(File dir, List<File> out) {
        File[] files = dir.listFiles();
        // listFiles gives null for a missing or unreadable directory, which ends that branch of
        // the walk.
        if (files == null) return;
        for (File file : files) {
            // Recursion walks every subfolder, and the name match is a case-sensitive suffix test,
            // so "x.AMR" is skipped.
            if (file.isDirectory()) collect(file, out);
            else if (file.getName().endsWith(".amr") || file.getName().endsWith(".slk")) out.add(file);
        }
    }

    // Back, select-all and delete
    public static void onViewClick(QQCleanAudActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.cb_all) {
            activity.adapter.checked.clear();
            // A CheckBox toggles before its click listener runs, so isChecked is already the new
            // state: checked selects every listed file, unchecked leaves the selection empty.
            if (activity.allView.isChecked()) activity.adapter.checked.addAll(activity.adapter.getData());
            activity.adapter.notifyDataSetChanged();
            activity.updateDeleteText();
        } else if (id == R.id.tv_delete && !activity.adapter.checked.isEmpty()) {
            // Copied so the background delete works on a fixed list even if the checked collection
            // changes meanwhile.
            List<File> files = new ArrayList<>(activity.adapter.checked);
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

    public void updateDeleteText() {
        long size = 0;
        // Sizes are read from disk on each call; for example, files of 1,000 and 2,500 bytes give
        // 3,500 bytes, which Formatter.formatFileSize turns into the clean_delete_size text.
        for (File file : adapter.checked) size += file.length();
        deleteView.setText(adapter.checked.isEmpty() ? getString(R.string.clean_delete)
                : getString(R.string.clean_delete_size, Formatter.formatFileSize(this, size)));
    }
}
