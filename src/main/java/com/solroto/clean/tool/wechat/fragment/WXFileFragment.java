package com.solroto.clean.tool.wechat.fragment;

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

import app.mvp.BaseView;
import app.wechat.clean.WxCopyFilesTask;
import app.wechat.clean.WxCopyObserver;
import app.wechat.clean.WxDelFileObserver;
import app.wechat.clean.WxDeleteFilesTask;
import app.wechat.clean.WxImageScanner;
import app.wechat.clean.WxImgChatObserver;
import app.wechat.clean.WxScanTask;
import clean.ui.LoadingDialog;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * WeChat's images, grouped thumbnails / today / this week / this month; the chosen ones can be
 * deleted or copied out to the pictures folder.
 */
public class WXFileFragment extends Fragment implements BaseView {

    public WxImageScanner scanner;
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
        ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.clean_wx_img_title);
        emptyView = view.findViewById(R.id.tv_empty);
        deleteView = view.findViewById(R.id.tv_delete);
        deleteView.setOnClickListener(v -> deleteSelected());
        copyView = view.findViewById(R.id.tv_copy);
        copyView.setOnClickListener(v -> copySelected());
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

        scanner = new WxImageScanner();
        scanner.attachView(this);
        scanner.rootPath = scanner.microMsgPath;
        // The scanner files each image under one of four groups, by index
        for (int i = 0; i < 4; i++) {
            scanner.titles.add(new FileTitleEntity());
        }
        loading = new LoadingDialog.Builder().create(getContext());
        loading.dialog.show();
        Observable.create(new WxScanTask(scanner))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WxImgChatObserver(scanner));
        return view;
    }

    private void deleteSelected() {
        if (selected.isEmpty()) return;
        List<FileChildEntity> chosen = new ArrayList<>(selected);
        Observable.create(new WxDeleteFilesTask(scanner, chosen))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WxDelFileObserver(scanner, chosen));
    }

    private void copySelected() {
        if (selected.isEmpty()) return;
        List<File> files = new ArrayList<>();
        long total = 0;
        for (FileChildEntity entity : selected) {
            files.add(new File(entity.path));
            total += entity.size;
        }
        copyDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        copyDir.mkdirs();
        scanner.totalSize = (int) total;
        scanner.copiedSize = 0;
        loading.dialog.show();
        Observable.create(new WxCopyFilesTask(scanner, files, copyDir.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WxCopyObserver(scanner));
    }

    // Shows the groups' files in order
    public void updateImgChat(List<FileTitleEntity> titles) {
        List<FileChildEntity> files = new ArrayList<>();
        for (FileTitleEntity title : titles) files.addAll(title.lists);
        selected.clear();
        allView.setChecked(false);
        adapter.setList(files);
        emptyView.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
        updateDeleteText();
    }

    public void updateDelFileView(List<FileChildEntity> deleted) {
        for (FileTitleEntity title : scanner.titles) title.lists.removeAll(deleted);
        scanner.computeSizes(scanner.titles);
        updateImgChat(scanner.titles);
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
