/*
 * Shows the images from the "images" extra in a ViewPager2, one page each, and keeps a separate
 * list of the ones chosen with the select button. The delete button opens a confirm dialog whose
 * delete button gets the presenter, the dialog and a DeleteCallback with a copy of the chosen
 * images. deleteSuccess drops the deleted images from both lists and closes the screen once none
 * are left. updateViews rebuilds the title, select mark and delete count after every page change,
 * toggle and delete.
 */
package com.solroto.clean.ui.main.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.adapter.ImagePreviewAdapter;
import com.solroto.clean.ui.main.bean.FileEntity;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.clean.anim.ActivityClickRouter;
import app.clean.anim.ControlClickRouter;
import app.clean.anim.GuideDialogClickRouter;
import app.clean.scan.PreviewImagePresenter;
import app.clean.scan.DeleteImagesClickListener;
import app.mvp.BaseView;
import clean.ui.LoadingDialog;

/**
 * Pages through the given images one at a time; the chosen ones can be deleted, file and
 * MediaStore row.
 */
public class PreviewImageActivity extends RxAppCompatActivity implements BaseView {

    /**
     * The value is read back as a Serializable List of FileEntity.
     */
    public static final String EXTRA_IMAGES = "images";

    public PreviewImagePresenter mPresenter;
    public BaseQuickAdapter<FileEntity, BaseViewHolder> adapter;
    /**
     * Remove and contains match entries by FileEntity's equals.
     */
    public final List<FileEntity> selected = new ArrayList<>();
    public ViewPager2 viewPager;
    public TextView titleView;
    public TextView selectView;
    public TextView deleteView;
    public LoadingDialog.Builder loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview_image);
        titleView = findViewById(R.id.tv_title);
        selectView = findViewById(R.id.tv_select);
        deleteView = findViewById(R.id.tv_delete);
        findViewById(R.id.iv_back).setOnClickListener(new ActivityClickRouter(this, 6));
        selectView.setOnClickListener(new GuideDialogClickRouter(this, 8));
        deleteView.setOnClickListener(new ControlClickRouter(this, 8));
        // A missing extra gives an empty list, so the adapter always gets a list.
        List<FileEntity> images = (List<FileEntity>) getIntent().getSerializableExtra(EXTRA_IMAGES);
        adapter = new ImagePreviewAdapter(images == null ? new ArrayList<>() : images);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // Each page change refreshes the counter and the select mark for the new page.
            @Override
            public void onPageSelected(int position) {
                updateViews();
            }
        });
        mPresenter = new PreviewImagePresenter(this);
        mPresenter.attachView(this);
        loading = new LoadingDialog.Builder().create(this);
        // Run once so the views are right before the first page change.
        updateViews();
    }

    // Back button
    public static void onBackClick(PreviewImageActivity activity, View view) {
        activity.finish();
    }

    // Select button: marks or unmarks the image shown
    public static void onSelectClick(PreviewImageActivity activity, View view) {
        // With no images there is no current item to mark.
        if (activity.adapter.getData().isEmpty()) return;
        FileEntity entity = activity.adapter.getItem(activity.viewPager.getCurrentItem());
        // remove returns false when the image was not chosen, and only then is it added, so each
        // tap toggles it.
        if (!activity.selected.remove(entity)) activity.selected.add(entity);
        activity.updateViews();
    }

    // Delete button: asks first, then deletes the chosen images
    public static void onDeleteClick(PreviewImageActivity activity, View view) {
        // Nothing chosen means no dialog.
        if (activity.selected.isEmpty()) return;
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_clean_delete, null);
        ((TextView) content.findViewById(R.id.tv_content)).setText(activity.getString(R.string.clean_delete_confirm, activity.selected.size()));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        // The callback gets a copy, so choices changed while the dialog is open do not change what
        // it holds.
        content.findViewById(R.id.btn_del).setOnClickListener(new DeleteImagesClickListener(activity.mPresenter, dialog,
                new DeleteCallback(activity, new ArrayList<>(activity.selected))));
        // Cancel only closes the dialog; the selection stays.
        content.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void showLoadingDialog() {
        loading.dialog.show();
    }

    public void cancelLoadingDialog() {
        loading.dialog.dismiss();
    }

    public void deleteSuccess(List<FileEntity> deleted) {
        // Removed from the selection too, so the delete count no longer includes them.
        selected.removeAll(deleted);
        adapter.getData().removeAll(deleted);
        adapter.notifyDataSetChanged();
        // With no image left the screen closes instead of showing "0/0".
        if (adapter.getData().isEmpty()) {
            finish();
            return;
        }
        updateViews();
    }

    public void updateViews() {
        int count = adapter.getData().size();
        // Clamps the page to the last index: after deletes leave 3 images while the pager still
        // reports 4, the title reads "3/3"; with none it uses 0.
        int position = Math.min(viewPager.getCurrentItem(), Math.max(count - 1, 0));
        titleView.setText(count == 0 ? "0/0" : (position + 1) + "/" + count);
        // The count check keeps getItem from being called on an empty list.
        selectView.setSelected(count > 0 && selected.contains(adapter.getItem(position)));
        selectView.setText(selectView.isSelected() ? "✓ " + getString(R.string.preview_select) : getString(R.string.preview_select));
        // With 2 chosen the button reads the delete text followed by " (2)"; with none, the text
        // alone.
        deleteView.setText(selected.isEmpty() ? getString(R.string.clean_delete)
                : getString(R.string.clean_delete) + " (" + selected.size() + ")");
    }

    /** The images a confirmed delete removes, with the screen to tell. */
    public static class DeleteCallback implements PreviewImagePresenter.Listener {
        /**
         * The screen to tell, kept with the images handed over when the delete was confirmed.
         */
        public final PreviewImageActivity activity;
        public final List<FileEntity> fileEntities;

        public DeleteCallback(PreviewImageActivity activity, List<FileEntity> fileEntities) {
            this.activity = activity;
            this.fileEntities = fileEntities;
        }
    }
}
