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
import androidx.recyclerview.widget.GridLayoutManager;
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

import app.clean.scan.FileDeleteTask2;
import app.clean.scan.ImageScanner;
import app.clean.scan.ImgCameraObserver;
import app.clean.scan.ImgCopyCallback;
import app.clean.scan.ImgCopyTask2;
import app.clean.scan.ImgDeleteCallback;
import app.clean.scan.PathScanOnSubscribe;
import app.click.ClickDispatcher;
import app.mvp.BaseView;
import clean.ui.LoadingDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Pictures taken with WeChat's camera (and WeChat's other images), grouped today / yesterday /
 * this week / older; the chosen ones can be deleted or copied out to the pictures folder.
 */
public class WXImgCameraFragment extends Fragment implements BaseView {

    public ImageScanner presenter;
    public BaseQuickAdapter<FileChildEntity, BaseViewHolder> adapter;
    public final List<FileChildEntity> selected = new ArrayList<>();
    public TextView deleteView;
    public TextView copyView;
    public CheckBox allView;
    public View emptyView;
    public LoadingDialog.Builder loading;
    public File copyDir;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wx_img_chat, container, false);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.clean_wx_camera_title);
        emptyView = view.findViewById(R.id.tv_empty);
        deleteView = view.findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(new ClickDispatcher(this, 7));
        copyView = view.findViewById(R.id.tv_copy);
        copyView.setOnClickListener(new ClickDispatcher(this, 7));
        allView = view.findViewById(R.id.cb_all);
        allView.setOnClickListener(new ClickDispatcher(this, 7));
        adapter = new BaseQuickAdapter<FileChildEntity, BaseViewHolder>(R.layout.item_clean_file) {
            @Override
            protected void convert(BaseViewHolder holder, FileChildEntity entity) {
                Glide.with(getContext()).load(new File(entity.path)).into((ImageView) holder.getView(R.id.iv_icon));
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
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(adapter);

        presenter = new ImageScanner();
        presenter.attachView(this);
        // The scanner files each image under one of five groups, by index
        for (int i = 0; i < 5; i++) {
            presenter.titleEntities.add(new FileTitleEntity());
        }
        loading = new LoadingDialog.Builder().create(getContext());
        loading.dialog.show();
        Observable.create(new PathScanOnSubscribe(presenter, presenter.rootPath))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImgCameraObserver(presenter));
        return view;
    }

    // Select-all, delete and copy buttons
    public static void onViewClick(WXImgCameraFragment fragment, View view) {
        if (view.getId() == R.id.cb_all) {
            fragment.selected.clear();
            if (fragment.allView.isChecked()) fragment.selected.addAll(fragment.adapter.getData());
            fragment.adapter.notifyDataSetChanged();
            fragment.updateDeleteText();
            return;
        }
        if (fragment.selected.isEmpty()) return;
        List<FileChildEntity> chosen = new ArrayList<>(fragment.selected);
        if (view.getId() == R.id.tv_delete) {
            Observable.create(new FileDeleteTask2(fragment.presenter, chosen))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ImgDeleteCallback(fragment.presenter, chosen));
            return;
        }
        List<File> files = new ArrayList<>();
        long total = 0;
        for (FileChildEntity entity : chosen) {
            files.add(new File(entity.path));
            total += entity.size;
        }
        fragment.copyDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        fragment.copyDir.mkdirs();
        fragment.presenter.imageCount = (int) total;
        fragment.presenter.totalCount = 0;
        fragment.loading.dialog.show();
        Observable.create(new ImgCopyTask2(fragment.presenter, files, fragment.copyDir.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ImgCopyCallback(fragment.presenter));
    }

    // Shows the groups' files in order
    public void updateImgCamera(List<FileTitleEntity> titles) {
        List<FileChildEntity> files = new ArrayList<>();
        for (FileTitleEntity title : titles) files.addAll(title.lists);
        selected.clear();
        allView.setChecked(false);
        adapter.setList(files);
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        updateDeleteText();
    }

    public void updateDelFileView(List<FileChildEntity> deleted) {
        for (FileTitleEntity title : presenter.titleEntities) title.lists.removeAll(deleted);
        presenter.computeSizes(presenter.titleEntities);
        updateImgCamera(presenter.titleEntities);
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
