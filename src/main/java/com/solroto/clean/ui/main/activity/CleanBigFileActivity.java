/*
 * Runs JunkScanCallback on an io thread bound to this activity's lifecycle. The scan emits a Long
 * total and then a list of SecondLevelEntity categories, which showScanResult puts into the
 * expandable adapter. Ticked files are kept in adapter.selected. The delete button sizes them and,
 * behind a confirm dialog, hands them with a count entity to DeleteClickListener. cleanFinish
 * scans again, and handleClick hides the clean animation.
 */
package com.solroto.clean.ui.main.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.solroto.clean.ui.main.adapter.CleanExpandAdapter;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.SecondLevelEntity;
import com.solroto.clean.ui.main.bean.ThirdLevelEntity;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.ad.feed.CleanTaskHandler;
import app.clean.junk.JunkScanCallback;
import app.clean.scan.CleanCategoryData;
import app.clean.scan.DeleteClickListener;
import app.convert.JunkUtils;
import app.dispatch.JunkCleanCallback;
import app.mvp.BaseView;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The big-file cleaner: the phone's files of 10 MB and more, by kind (JunkScanCallback's scan);
 * the ticked ones are deleted behind the clean animation.
 */
public class CleanBigFileActivity extends RxAppCompatActivity implements BaseView {

    /**
     * Holds the six category entities and totalSize, which scan replaces each time.
     */
    public CleanCategoryData presenter;
    public CleanExpandAdapter adapter;
    public CleanAnimView cleanAnimView;
    public TextView totalView;
    public TextView deleteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clean_big_file);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        totalView = findViewById(R.id.tv_total);
        deleteView = findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(v -> onDeleteClick(this, v));
        cleanAnimView = findViewById(R.id.clean_anim_view);
        cleanAnimView.animClickListener = new JunkCleanCallback(this, 0);
        cleanAnimView.barColorListener = new CleanTaskHandler(this, 0);
        adapter = new CleanExpandAdapter();
        // Every change in selection refreshes the delete button's size text.
        adapter.onSelectedChanged = this::updateDeleteText;
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        presenter = new CleanCategoryData();
        // The view is attached before the first scan.
        presenter.attachView(this);
        scan();
    }

    // Fills the presenter's categories afresh; the scan emits the total, then the non-empty categories
    public void scan() {
        // New entities are made on each scan, so a rescan does not keep entries from the previous
        // one.
        presenter.videoEntity = new SecondLevelEntity();
        presenter.musicEntity = new SecondLevelEntity();
        presenter.photoEntity = new SecondLevelEntity();
        presenter.apkEntity = new SecondLevelEntity();
        presenter.docEntity = new SecondLevelEntity();
        presenter.otherEntity = new SecondLevelEntity();
        presenter.entities = new ArrayList<>(Arrays.asList(presenter.videoEntity, presenter.musicEntity,
                presenter.photoEntity, presenter.apkEntity, presenter.docEntity, presenter.otherEntity));
        ObservableOnSubscribe<Object> task = new JunkScanCallback(presenter, 0);
        // bindToLifecycle ends the stream with the activity. Errors are only printed, and the list
        // stays as it was.
        Observable.create(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Object>bindToLifecycle())
                .subscribe(this::showScanResult, Throwable::printStackTrace);
    }

    public void showScanResult(Object result) {
        // Results are told apart by type: a Long only sets the total line, and anything else is
        // taken as the category list.
        if (result instanceof Long) {
            presenter.totalSize = (Long) result;
            totalView.setText(Formatter.formatFileSize(this, presenter.totalSize));
            return;
        }
        // The old selection refers to entities that are no longer listed, so it is cleared before
        // the new list goes in.
        adapter.selected.clear();
        adapter.setList(new ArrayList<BaseNode>((List<SecondLevelEntity>) result));
        // The empty view shows only when no category came back.
        findViewById(R.id.tv_empty).setVisibility(((List) result).isEmpty() ? View.VISIBLE : View.GONE);
        updateDeleteText();
    }

    // Delete button: asks first; the dialog's delete runs DeleteClickListener
    public static void onDeleteClick(CleanBigFileActivity activity, View view) {
        // With nothing ticked, no dialog opens.
        if (activity.adapter.selected.isEmpty()) return;
        // A copy, so ticking during the dialog does not change the files handed to the delete.
        List<ThirdLevelEntity> files = new ArrayList<>(activity.adapter.selected);
        View content = LayoutInflater.from(activity).inflate(R.layout.dialog_clean_delete, null);
        ((TextView) content.findViewById(R.id.tv_content)).setText(activity.getString(R.string.clean_delete_confirm, files.size()));
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).create();
        content.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        // The size and time are taken when the dialog opens, not when delete is pressed.
        content.findViewById(R.id.btn_del).setOnClickListener(new DeleteClickListener(activity.presenter, dialog,
                JunkUtils.buildCountEntity(activity.selectedSize()), files, System.currentTimeMillis()));
        dialog.show();
    }

    public void startCleanAnim(CountEntity entity) {
        cleanAnimView.startAnim(entity);
    }

    public void showBarColor(int color) {
        getWindow().setStatusBarColor(color);
    }

    // The chosen files are deleted: the list is scanned again
    public void cleanFinish(long cleanTime) {
        scan();
    }

    // The clean animation's done button: back to the list
    public static void handleClick(CleanBigFileActivity activity) {
        activity.cleanAnimView.setVisibility(View.GONE);
    }

    /**
     * Uses File.length at call time, which gives 0 for a file that no longer exists. Ticked files
     * of 12 MB and 30 MB show as 42 MB.
     */
    public long selectedSize() {
        long size = 0;
        for (ThirdLevelEntity entity : adapter.selected) size += entity.getFile().length();
        return size;
    }

    public void updateDeleteText() {
        // Shows the plain delete text with nothing ticked, and otherwise the text with the
        // formatted size.
        deleteView.setText(adapter.selected.isEmpty() ? getString(R.string.clean_delete)
                : getString(R.string.clean_delete_size, Formatter.formatFileSize(this, selectedSize())));
    }
}
