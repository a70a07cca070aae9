/*
 * Lists the plain files directly inside WeChat's two Download folders and deletes the ticked ones
 * after a confirm dialog. The selected list is the only selection state: the select-all box, row
 * taps and each row's drawn tick all read or change it, and updateDeleteText totals it. The delete
 * handler wraps the selection as CleanWxChildInfo items for WxFileDeleteTask. deleteSuccess
 * reloads the folders from disk, which also clears the selection.
 */
package com.solroto.clean.tool.wechat.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.tool.wechat.bean.CleanWxChildInfo;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.scan.DialogPresenter;
import app.mvp.BaseView;
import app.wechat.clean.WxFileCancelListener;
import app.wechat.clean.WxFileConfirmListener;
import app.wechat.clean.WxFileDeleteObserver;
import app.wechat.clean.WxFileDeleteTask;
import app.wechat.clean.WxFilePresenter;
import clean.ui.LoadingDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ui.common.DispatchClickListener;

/**
 * Lists the files WeChat has received (its Download folders) and deletes the chosen ones.
 */
public class WechatCleanFileActivity extends RxAppCompatActivity implements BaseView {

    /**
     * Only the top level of each folder is read; subfolders inside Download are not listed.
     */
    public static final String[] DOWNLOAD_DIRS = {"/tencent/MicroMsg/Download", "/Android/data/com.tencent.mm/MicroMsg/Download"};

    public WxFilePresenter presenter;
    public BaseQuickAdapter<File, BaseViewHolder> adapter;
    /**
     * Ticked files, matched by File equality, which compares paths.
     */
    public final List<File> selected = new ArrayList<>();
    public TextView deleteView;
    public CheckBox allView;
    public LoadingDialog.Builder loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_clean_file_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.clean_wechat_file_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        deleteView = findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(new DispatchClickListener(this, 2));
        allView = findViewById(R.id.cb_all);
        // The box has already toggled when this runs: ticked selects every listed file, unticked
        // clears the selection, and every row is redrawn.
        allView.setOnClickListener(v -> {
            selected.clear();
            if (allView.isChecked()) selected.addAll(adapter.getData());
            adapter.notifyDataSetChanged();
            updateDeleteText();
        });
        adapter = new BaseQuickAdapter<File, BaseViewHolder>(R.layout.item_clean_file) {
            @Override
            protected void convert(BaseViewHolder holder, File file) {
                holder.setImageResource(R.id.iv_icon, android.R.drawable.ic_menu_agenda);
                holder.setText(R.id.tv_name, file.getName());
                holder.setText(R.id.tv_size, Formatter.formatFileSize(getContext(), file.length()));
                ((CheckBox) holder.getView(R.id.cb_select)).setChecked(selected.contains(file));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            File file = adapter.getItem(position);
            // Toggle: remove() fails for an unticked file, which is then added.
            if (!selected.remove(file)) selected.add(file);
            adapter.notifyItemChanged(position);
            updateDeleteText();
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        presenter = new WxFilePresenter(this);
        presenter.attachView(this);
        loading = new LoadingDialog.Builder().create(this);
        loadFiles();
    }

    public void loadFiles() {
        // The folders are read on the io scheduler, and the adapter is only touched on the main
        // thread.
        Observable.fromCallable(() -> {
            List<File> files = new ArrayList<>();
            for (String dir : DOWNLOAD_DIRS) {
                File[] list = new File(Environment.getExternalStorageDirectory(), dir).listFiles();
                // A missing or unreadable folder gives null and is skipped.
                if (list == null) continue;
                for (File file : list) {
                    // Folders found here are skipped, not walked.
                    if (file.isFile()) files.add(file);
                }
            }
            return files;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(files -> {
                    // Reset before showing the new list, so ticks from a previous list, including
                    // files just deleted, do not carry over.
                    selected.clear();
                    allView.setChecked(false);
                    adapter.setList(files);
                    findViewById(R.id.tv_empty).setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
                    updateDeleteText();
                }, Throwable::printStackTrace);
    }

    // Delete button: asks first, then deletes the chosen files
    public static void onCreateLambda4(WechatCleanFileActivity activity, View view) {
        // With nothing ticked the button does nothing and no dialog opens.
        if (activity.selected.isEmpty()) return;
        List<CleanWxChildInfo> items = new ArrayList<>();
        for (File file : activity.selected) {
            CleanWxChildInfo info = new CleanWxChildInfo();
            // Only the file is set on each wrapper; the list is built now, so later tick changes
            // do not affect this request.
            info.file = file;
            items.add(info);
        }
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_clean_delete, null);
        ((TextView) content.findViewById(R.id.tv_content)).setText(activity.getString(R.string.clean_delete_confirm, items.size()));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        DialogPresenter.DialogCallback callback = new DialogPresenter.DialogCallback() {
            @Override
            public void onConfirm() {
                activity.loading.dialog.show();
                Observable.create(new WxFileDeleteTask(activity.presenter, items))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new WxFileDeleteObserver(activity.presenter));
            }

            @Override
            public void onCancel() {
            }
        };
        // WxFileCancelListener runs onConfirm and WxFileConfirmListener runs onCancel
        content.findViewById(R.id.btn_del).setOnClickListener(new WxFileCancelListener(activity.presenter, dialog, callback));
        content.findViewById(R.id.btn_cancel).setOnClickListener(new WxFileConfirmListener(activity.presenter, dialog, callback));
        dialog.show();
    }

    public void cancelLoadingDialog() {
        loading.dialog.dismiss();
    }

    public void deleteSuccess() {
        Toast.makeText(this, R.string.clean_deleted, Toast.LENGTH_SHORT).show();
        // The list is read from disk again rather than trimmed, so files that failed to delete
        // stay listed and the selection starts empty.
        loadFiles();
    }

    public void updateDeleteText() {
        long size = 0;
        // Lengths are read from disk on each call; File.length() is 0 for a file that no longer
        // exists, so a ticked file removed elsewhere adds nothing.
        for (File file : selected) size += file.length();
        deleteView.setText(selected.isEmpty() ? getString(R.string.clean_delete)
                : getString(R.string.clean_delete_size, Formatter.formatFileSize(this, size)));
    }
}
