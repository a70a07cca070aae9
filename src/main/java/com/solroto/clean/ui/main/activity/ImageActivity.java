/*
 * Queries MediaStore images on an IO thread behind a loading dialog, keeps only files that still
 * exist, and lists them with Glide thumbnails and file names. The activity owns the selected list:
 * the row binder reads it, row clicks toggle it, the select-all handler rebuilds it, and the
 * delete handler copies it. Deleting asks for confirmation in a dialog wired through the
 * DialogPresenter, shows the loading dialog again, and runs FileDeleteEmitter. deleteSuccess then
 * removes the files from both the selection and the adapter's data. If the scan fails, the list
 * stays empty and the empty view shows.
 */
package com.solroto.clean.ui.main.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.bean.FileEntity;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.scan.CancelClickListener;
import app.clean.scan.ConfirmClickListener;
import app.clean.scan.DialogPresenter;
import app.clean.scan.FileDeleteEmitter;
import app.clean.scan.ImageDeleteConsumer;
import app.mvp.BaseView;
import clean.ui.LoadingDialog;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ui.common.ActionClickListener;
import ui.common.DispatchClickListener;

/**
 * Shows the phone's images (MediaStore) in a list and deletes the chosen ones, file and row.
 */
public class ImageActivity extends RxAppCompatActivity implements BaseView {

    public DialogPresenter presenter;
    public BaseQuickAdapter<FileEntity, BaseViewHolder> adapter;
    public final List<FileEntity> selected = new ArrayList<>();
    public TextView deleteView;
    public CheckBox allView;
    public LoadingDialog.Builder loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_clean_file_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.clean_image_title);
        // Back goes through the static onViewClick, which finishes the activity.
        findViewById(R.id.iv_back).setOnClickListener(v -> onViewClick(this, v));
        deleteView = findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(new ActionClickListener(this, 6));
        allView = findViewById(R.id.cb_all);
        allView.setOnClickListener(new DispatchClickListener(this, 9));
        adapter = new BaseQuickAdapter<FileEntity, BaseViewHolder>(R.layout.item_clean_file) {
            @Override
            protected void convert(BaseViewHolder holder, FileEntity entity) {
                // The thumbnail is loaded from the file path, and the shown name is the path's
                // last segment.
                Glide.with(getContext()).load(new File(entity.path)).into((ImageView) holder.getView(R.id.iv_icon));
                holder.setText(R.id.tv_name, new File(entity.path).getName());
                ((CheckBox) holder.getView(R.id.cb_select)).setChecked(selected.contains(entity));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            FileEntity entity = adapter.getItem(position);
            // Toggle: an entry not yet selected makes remove return false and is then added, so a
            // second tap unselects it.
            if (!selected.remove(entity)) selected.add(entity);
            adapter.notifyItemChanged(position);
            updateDeleteText();
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        presenter = new DialogPresenter(this);
        presenter.attachView(this);
        loading = new LoadingDialog.Builder().create(this);
        loading.dialog.show();
        // Both outcomes dismiss the loading dialog. Success fills the adapter and shows the empty
        // view only when no images were found; failure prints the error and shows the empty view.
        Observable.<List<FileEntity>>create(emitter -> onImageTask(this, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                    cancelLoadingDialog();
                    adapter.setList(list);
                    findViewById(R.id.tv_empty).setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }, throwable -> {
                    throwable.printStackTrace();
                    cancelLoadingDialog();
                    findViewById(R.id.tv_empty).setVisibility(View.VISIBLE);
                });
    }

    // Emits the paths of every image MediaStore lists that still exists on disk
    public static void onImageTask(Activity activity, ObservableEmitter emitter) {
        List<FileEntity> list = new ArrayList<>();
        // Rows come newest-modified first. A null cursor skips the loop, so an empty list is still
        // emitted and the stream completes.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Rows with a null path or a missing file are skipped, so only files on disk are
                // listed.
                if (path != null && new File(path).exists()) {
                    FileEntity entity = new FileEntity();
                    entity.path = path;
                    list.add(entity);
                }
            }
            // The cursor is closed by hand once the loop ends.
            cursor.close();
        }
        // A single list is emitted, then the stream completes.
        emitter.onNext(list);
        emitter.onComplete();
    }

    // Back button
    public static void onViewClick(ImageActivity activity, View view) {
        activity.finish();
    }

    // Select-all box
    public static void initViewLambda2(ImageActivity activity, View view) {
        // Unchecking leaves nothing selected, while checking selects every row the adapter holds;
        // all rows are then redrawn.
        activity.selected.clear();
        if (activity.allView.isChecked()) activity.selected.addAll(activity.adapter.getData());
        activity.adapter.notifyDataSetChanged();
        activity.updateDeleteText();
    }

    // Delete button: asks first, then deletes the chosen images
    public static void initViewLambda3(ImageActivity activity, View view) {
        // Without a selection the click does nothing.
        if (activity.selected.isEmpty()) return;
        // The copy fixes which images the dialog counts and the deletion removes.
        List<FileEntity> files = new ArrayList<>(activity.selected);
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_clean_delete, null);
        ((TextView) content.findViewById(R.id.tv_content)).setText(activity.getString(R.string.clean_delete_confirm, files.size()));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        DialogPresenter.DialogCallback callback = new DialogPresenter.DialogCallback() {
            @Override
            public void onConfirm() {
                // The loading dialog covers the deletion; on error the trace is printed and the
                // dialog is dismissed.
                activity.loading.dialog.show();
                Observable.create(new FileDeleteEmitter(activity.presenter, files))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ImageDeleteConsumer(activity.presenter, files), throwable -> {
                            throwable.printStackTrace();
                            activity.cancelLoadingDialog();
                        });
            }

            @Override
            public void onCancel() {
            }
        };
        // Both buttons get presenter-built listeners holding the dialog and the callback, and
        // onCancel does nothing, so cancelling leaves the selection untouched.
        content.findViewById(R.id.btn_del).setOnClickListener(new ConfirmClickListener(activity.presenter, dialog, callback));
        content.findViewById(R.id.btn_cancel).setOnClickListener(new CancelClickListener(activity.presenter, dialog, callback));
        dialog.show();
    }

    public void cancelLoadingDialog() {
        loading.dialog.dismiss();
    }

    public void deleteSuccess(List<FileEntity> deleted) {
        selected.removeAll(deleted);
        // The deleted entries are removed straight from the adapter's backing list and all rows
        // are redrawn, so no rescan is needed.
        adapter.getData().removeAll(deleted);
        adapter.notifyDataSetChanged();
        // Select-all is reset after every deletion, and the empty view follows the remaining row
        // count.
        allView.setChecked(false);
        findViewById(R.id.tv_empty).setVisibility(adapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
        updateDeleteText();
    }

    public void updateDeleteText() {
        // This label shows a count rather than a size: three ticked images give the delete text
        // followed by (3).
        deleteView.setText(selected.isEmpty() ? getString(R.string.clean_delete)
                : getString(R.string.clean_delete) + " (" + selected.size() + ")");
    }
}
