package com.solroto.clean.ui.main.fragment;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.mvp.BaseView;
import clean.ui.LoadingDialog;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;

/**
 * A list of the files a scan found, in its groups' order, with the groups' total in the title
 * (some lists show the title alone, see showGroups):
 * tick files, then delete them or copy them out (images to the pictures folder, videos to the
 * movies folder). Each WeChat and QQ media list is this with its own scan, delete and copy tasks.
 */
public abstract class CleanFileListFragment extends Fragment implements BaseView {

    public BaseQuickAdapter<FileChildEntity, BaseViewHolder> adapter;
    public final List<FileChildEntity> selected = new ArrayList<>();
    public TextView titleView;
    public TextView deleteView;
    public TextView copyView;
    public CheckBox allView;
    public View emptyView;
    public LoadingDialog.Builder loading;
    public File copyDir;

    public abstract int getTitle();

    public abstract List<FileTitleEntity> getGroups();

    public abstract void computeSizes(List<FileTitleEntity> groups);

    public abstract void scan();

    /** Deletes the chosen files on the io thread, then drops them from the list. */
    public void delete(List<FileChildEntity> chosen) {
        Observable.fromCallable(() -> {
            for (FileChildEntity entity : chosen) new File(entity.path).delete();
            return chosen;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateDelFileView, Throwable::printStackTrace);
    }

    /** Copies the files into copyDir; total is their bytes. A list that cannot copy has nothing here. */
    public void copy(List<File> files, long total) {
    }

    public boolean isVideo() {
        return false;
    }

    public boolean canCopy() {
        return true;
    }

    /** The select-all, delete and copy buttons' listener; it ends in onViewClick(View). */
    public View.OnClickListener clickListener() {
        return this::onViewClick;
    }

    /** Runs the task on the io thread and hands what it emits to the observer on the main thread. */
    public static <T> void schedule(ObservableOnSubscribe<T> task, Observer<? super T> observer) {
        Observable.create(task)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /** The same for a task that emits with back-pressure, buffering what the main thread has not taken. */
    public static <T> void schedule(FlowableOnSubscribe<T> task, Subscriber<? super T> subscriber) {
        Flowable.create(task, BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /** Adds count empty groups, the slots a scanner files its finds under by index. */
    public static void addGroups(List<FileTitleEntity> groups, int count) {
        for (int i = 0; i < count; i++) {
            groups.add(new FileTitleEntity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wx_img_chat, container, false);
        titleView = view.findViewById(R.id.tv_title);
        titleView.setText(getTitle());
        emptyView = view.findViewById(R.id.tv_empty);
        deleteView = view.findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(clickListener());
        copyView = view.findViewById(R.id.tv_copy);
        copyView.setOnClickListener(clickListener());
        copyView.setVisibility(canCopy() ? View.VISIBLE : View.GONE);
        allView = view.findViewById(R.id.cb_all);
        allView.setOnClickListener(clickListener());
        adapter = new BaseQuickAdapter<FileChildEntity, BaseViewHolder>(R.layout.item_clean_file) {
            @Override
            protected void convert(BaseViewHolder holder, FileChildEntity entity) {
                if (isVideo()) {
                    holder.setImageResource(R.id.iv_icon, android.R.drawable.ic_media_play);
                } else {
                    Glide.with(getContext()).load(new File(entity.path)).into((ImageView) holder.getView(R.id.iv_icon));
                }
                holder.setText(R.id.tv_name, entity.name);
                holder.setText(R.id.tv_size, Formatter.formatFileSize(getContext(), entity.size));
                ((CheckBox) holder.getView(R.id.cb_select)).setChecked(selected.contains(entity));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            FileChildEntity entity = adapter.getItem(position);
            if (!selected.remove(entity)) selected.add(entity);
            adapter.notifyItemChanged(position);
            updateDeleteText();
        });
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);

        loading = new LoadingDialog.Builder().create(getContext());
        loading.dialog.show();
        scan();
        return view;
    }

    // Select-all, delete and copy buttons
    public void onViewClick(View view) {
        if (view.getId() == R.id.cb_all) {
            selected.clear();
            if (allView.isChecked()) selected.addAll(adapter.getData());
            adapter.notifyDataSetChanged();
            updateDeleteText();
            return;
        }
        if (selected.isEmpty()) return;
        List<FileChildEntity> chosen = new ArrayList<>(selected);
        if (view.getId() == R.id.tv_delete) {
            delete(chosen);
            return;
        }
        List<File> files = new ArrayList<>();
        long total = 0;
        for (FileChildEntity entity : chosen) {
            files.add(new File(entity.path));
            total += entity.size;
        }
        copyDir = Environment.getExternalStoragePublicDirectory(isVideo() ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        copyDir.mkdirs();
        loading.dialog.show();
        copy(files, total);
    }

    // Shows the groups' files in order and their total in the title; the scan is done
    public void showGroups(List<FileTitleEntity> titles) {
        // The screen may have been left before the scan or delete ended
        if (getContext() == null) return;
        long size = 0;
        for (FileTitleEntity title : titles) size += title.size;
        loading.dialog.dismiss();
        titleView.setText(getString(getTitle()) + " " + Formatter.formatFileSize(getContext(), size));
        showFiles(titles);
    }

    // Shows the groups' files in order
    public void showFiles(List<FileTitleEntity> titles) {
        List<FileChildEntity> files = new ArrayList<>();
        for (FileTitleEntity title : titles) files.addAll(title.lists);
        selected.clear();
        allView.setChecked(false);
        adapter.setList(files);
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        updateDeleteText();
    }

    public void updateDelFileView(List deleted) {
        for (FileTitleEntity title : getGroups()) title.lists.removeAll(deleted);
        computeSizes(getGroups());
        showGroups(getGroups());
        if (getContext() != null) {
            Toast.makeText(getContext(), R.string.clean_deleted, Toast.LENGTH_SHORT).show();
        }
    }

    // Copy progress in percent of all the chosen bytes
    public void copySuccess(Integer percent) {
        copyView.setText(percent + "%");
        if (percent >= 100 && getContext() != null) {
            Toast.makeText(getContext(), getString(R.string.clean_copy_done, copyDir.getPath()), Toast.LENGTH_SHORT).show();
        }
    }

    // Runs on the copy thread
    public void onCopyFaile() {
        copyView.post(() -> Toast.makeText(copyView.getContext(), R.string.clean_copy_failed, Toast.LENGTH_SHORT).show());
    }

    // Runs on the copy thread: lets the gallery list the copied file
    public void updateDIM(File file) {
        if (getContext() != null) {
            android.media.MediaScannerConnection.scanFile(getContext(), new String[]{file.getPath()}, null, null);
        }
    }

    public void cancelLoadingDialog() {
        loading.dialog.dismiss();
        copyView.setText(R.string.clean_copy);
    }

    public void updateDeleteText() {
        long size = 0;
        for (FileChildEntity entity : selected) size += entity.size;
        deleteView.setText(selected.isEmpty() ? getString(R.string.clean_delete)
                : getString(R.string.clean_delete_size, Formatter.formatFileSize(getContext(), size)));
    }
}
