/*
 * Finds every file under each account's voice2 folder in both MicroMsg roots, lists them, and
 * deletes the ticked ones after a confirm dialog. loadFiles walks the folders on the io scheduler
 * and replaces the adapter list on the main thread, clearing any earlier selection. The checked
 * list is the selection: onFilesChecked replaces it and copies it into each item's isSelect.
 * updateDeleteText totals it, and handleClick deletes a snapshot of it through WxDeleteItemsTask.
 * deleteSuccess removes the deleted items from both the selection and the list without rescanning.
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

import com.solroto.clean.tool.wechat.adapter.WechatCleanAudAdapter;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ad.feed.CleanTaskHandler;
import app.clean.scan.DialogPresenter;
import app.listeners.FragmentClickDispatcher;
import app.mvp.BaseView;
import app.wechat.clean.WxAudCancelListener;
import app.wechat.clean.WxAudConfirmListener;
import app.wechat.clean.WxAudDeleteObserver;
import app.wechat.clean.WxCleanPresenter;
import app.wechat.clean.WxDeleteItemsTask;
import clean.ui.LoadingDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists WeChat voice messages (the voice2 folder of each account) and deletes the chosen ones.
 */
public class WechatCleanAudActivity extends RxAppCompatActivity implements BaseView {

    /**
     * Both roots are resolved against the external storage root; each entry found directly inside
     * a root is treated as an account folder whose voice2 subfolder is walked.
     */
    public static final String[] MICRO_MSG_DIRS = {"/tencent/MicroMsg", "/Android/data/com.tencent.mm/MicroMsg"};

    public WxCleanPresenter presenter;
    public WechatCleanAudAdapter adapter;
    /**
     * Selected items; the delete button's total and the delete request both come from this list.
     */
    public final List<CleanWxItemInfo> checked = new ArrayList<>();
    public TextView deleteView;
    public CheckBox allView;
    public LoadingDialog.Builder loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_clean_file_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.clean_wechat_aud_title);
        deleteView = findViewById(R.id.tv_delete);
        allView = findViewById(R.id.cb_all);
        findViewById(R.id.iv_back).setOnClickListener(new FragmentClickDispatcher(this, 1));
        deleteView.setOnClickListener(new FragmentClickDispatcher(this, 1));
        allView.setOnClickListener(new FragmentClickDispatcher(this, 1));
        adapter = new WechatCleanAudAdapter(new CleanTaskHandler(this, 0));
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        presenter = new WxCleanPresenter(this);
        presenter.attachView(this);
        loading = new LoadingDialog.Builder().create(this);
        loadFiles();
    }

    public void loadFiles() {
        Observable.fromCallable(() -> {
            List<CleanWxItemInfo> items = new ArrayList<>();
            for (String dir : MICRO_MSG_DIRS) {
                File[] accounts = new File(Environment.getExternalStorageDirectory(), dir).listFiles();
                // listFiles() gives null when a root is missing or unreadable, and that root is
                // skipped.
                if (accounts == null) continue;
                for (File account : accounts) {
                    collect(new File(account, "voice2"), items);
                }
            }
            return items;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(items -> {
                    // The selection and the select-all box are reset before the new list is shown,
                    // so no ticks from an earlier list carry over.
                    checked.clear();
                    allView.setChecked(false);
                    adapter.setList(items);
                    findViewById(R.id.tv_empty).setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    updateDeleteText();
                }, Throwable::printStackTrace);
    }

    /**
     * Walks dir depth first, recursing into subfolders and adding one item per plain file with its
     * length at that moment; a missing folder, or a plain file passed as dir, gives null from
     * listFiles() and adds nothing.
     */
    public static void collect(File dir, List<CleanWxItemInfo> out) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, out);
            } else {
                CleanWxItemInfo item = new CleanWxItemInfo();
                item.setFile(file);
                item.setFileSize(file.length());
                out.add(item);
            }
        }
    }

    // Back, select-all and delete (asks first)
    public static void handleClick(WechatCleanAudActivity activity, View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.cb_all) {
            // A CheckBox flips its state before its click listener runs, so isChecked() is already
            // the new state: ticked selects every listed item, unticked clears all, and -1 redraws
            // every row.
            onFilesChecked(activity, activity.allView.isChecked() ? new ArrayList<>(activity.adapter.getData()) : new ArrayList<>(), -1);
        } else if (id == R.id.tv_delete && !activity.checked.isEmpty()) {
            // The items to delete are copied now, so ticks changed while the dialog is open do not
            // alter what is deleted; a tap with nothing ticked does nothing.
            List<CleanWxItemInfo> items = new ArrayList<>(activity.checked);
            View content = LayoutInflater.from(activity).inflate(R.layout.dialog_clean_delete, null);
            ((TextView) content.findViewById(R.id.tv_content)).setText(activity.getString(R.string.clean_delete_confirm, items.size()));
            AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
            DialogPresenter.DialogCallback callback = new DialogPresenter.DialogCallback() {
                @Override
                public void onConfirm() {
                    activity.loading.dialog.show();
                    Observable.create(new WxDeleteItemsTask(activity.presenter, items))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new WxAudDeleteObserver(activity.presenter, items));
                }

                @Override
                public void onCancel() {
                }
            };
            // WxAudCancelListener runs onConfirm and WxAudConfirmListener runs onCancel
            content.findViewById(R.id.btn_del).setOnClickListener(new WxAudCancelListener(activity.presenter, dialog, callback));
            content.findViewById(R.id.btn_cancel).setOnClickListener(new WxAudConfirmListener(activity.presenter, dialog, callback));
            dialog.show();
        }
    }

    // The checked items changed; position is the item tapped, -1 for all of them
    public static void onFilesChecked(WechatCleanAudActivity activity, List list, int position) {
        activity.checked.clear();
        activity.checked.addAll(list);
        for (CleanWxItemInfo item : activity.adapter.getData()) {
            // Each item's own flag is kept equal to its membership in checked, found by
            // contains().
            item.setIsSelect(activity.checked.contains(item));
        }
        // A negative position means the whole selection changed, so every row is redrawn;
        // otherwise only the tapped row is.
        if (position < 0) activity.adapter.notifyDataSetChanged();
        else activity.adapter.notifyItemChanged(position);
        activity.updateDeleteText();
    }

    public void cancelLoadingDialog() {
        loading.dialog.dismiss();
    }

    public void deleteSuccess(List deletedItems) {
        // Deleted items leave both the selection and the shown list; the list is rebuilt from a
        // copy rather than reloaded from disk.
        checked.removeAll(deletedItems);
        List<CleanWxItemInfo> left = new ArrayList<>(adapter.getData());
        left.removeAll(deletedItems);
        adapter.setList(left);
        findViewById(R.id.tv_empty).setVisibility(left.isEmpty() ? View.VISIBLE : View.GONE);
        updateDeleteText();
        Toast.makeText(this, R.string.clean_deleted, Toast.LENGTH_SHORT).show();
    }

    public void updateDeleteText() {
        long size = 0;
        // Sizes are the ones recorded when the list was built; two ticked items of 1048576 and
        // 524288 bytes give 1572864 bytes, which Formatter then renders.
        for (CleanWxItemInfo item : checked) size += item.getFileSize();
        deleteView.setText(checked.isEmpty() ? getString(R.string.clean_delete)
                : getString(R.string.clean_delete_size, Formatter.formatFileSize(this, size)));
    }
}
