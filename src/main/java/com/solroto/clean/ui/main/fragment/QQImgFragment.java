package com.solroto.clean.ui.main.fragment;

import android.os.Bundle;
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

import app.clean.scan.QqImgObserver;
import app.clean.scan.QqImgScanner;
import app.clean.scan.WriteStringsTask;
import app.mvp.BaseView;
import clean.ui.LoadingDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import ui.common.DispatchClickListener;

/**
 * QQ's images, grouped today / this week / this month / older, with delete of the chosen ones.
 */
public class QQImgFragment extends Fragment implements BaseView {

    public QqImgScanner presenter;
    public BaseQuickAdapter<FileChildEntity, BaseViewHolder> adapter;
    public final List<FileChildEntity> selected = new ArrayList<>();
    public TextView deleteView;
    public CheckBox allView;
    public View emptyView;
    public LoadingDialog.Builder loading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_clean_file_list, container, false);
        view.findViewById(R.id.iv_back).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.clean_qq_img_title);
        emptyView = view.findViewById(R.id.tv_empty);
        deleteView = view.findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(new DispatchClickListener(this, 10));
        allView = view.findViewById(R.id.cb_all);
        allView.setOnClickListener(v -> {
            selected.clear();
            if (allView.isChecked()) selected.addAll(adapter.getData());
            adapter.notifyDataSetChanged();
            updateDeleteText();
        });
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

        presenter = new QqImgScanner();
        presenter.attachView(this);
        // The scanner files each image under one of four age groups
        for (int i = 0; i < 4; i++) {
            presenter.titles.add(new FileTitleEntity());
        }
        loading = new LoadingDialog.Builder().create(getContext());
        loading.dialog.show();
        Observable.create(new WriteStringsTask(presenter, presenter.qqPath + "/chatpic",
                        presenter.qqPath + "/photo", presenter.qqPath + "/diskcache"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QqImgObserver(presenter));
        return view;
    }

    // Delete button: removes the chosen images and redraws the groups
    public static void onResumeLambda0(QQImgFragment fragment, View view) {
        if (fragment.selected.isEmpty()) return;
        List<FileChildEntity> files = new ArrayList<>(fragment.selected);
        Observable.fromCallable(() -> {
            for (FileChildEntity entity : files) new File(entity.path).delete();
            return files;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleted -> {
                    for (FileTitleEntity title : fragment.presenter.titles) title.lists.removeAll(deleted);
                    fragment.presenter.computeSizes(fragment.presenter.titles);
                    fragment.updateImgCamera(fragment.presenter.titles);
                    if (fragment.getContext() != null) {
                        Toast.makeText(fragment.getContext(), R.string.clean_deleted, Toast.LENGTH_SHORT).show();
                    }
                }, Throwable::printStackTrace);
    }

    // Shows the groups' files in order: today, this week, this month, older
    public void updateImgCamera(List<FileTitleEntity> titles) {
        List<FileChildEntity> files = new ArrayList<>();
        for (FileTitleEntity title : titles) files.addAll(title.lists);
        selected.clear();
        allView.setChecked(false);
        adapter.setList(files);
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        updateDeleteText();
    }

    public void cancelLoadingDialog() {
        loading.dialog.dismiss();
    }

    public void updateDeleteText() {
        long size = 0;
        for (FileChildEntity entity : selected) size += entity.size;
        deleteView.setText(selected.isEmpty() ? getString(R.string.clean_delete)
                : getString(R.string.clean_delete_size, Formatter.formatFileSize(getContext(), size)));
    }
}
