package com.solroto.clean.ui.main.fragment;

import android.view.View;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.List;

import app.clean.scan.WxImgCameraDeleteTask;
import app.clean.scan.ImageScanner;
import app.clean.scan.ImgCameraObserver;
import app.clean.scan.ImgCopyCallback;
import app.clean.scan.WxImgCameraCopyTask;
import app.clean.scan.ImgDeleteCallback;
import app.clean.scan.PathScanOnSubscribe;
import app.click.ClickDispatcher;

/**
 * Pictures taken with WeChat's camera (and WeChat's other images), grouped today / yesterday /
 * this week / older; the chosen ones can be deleted or copied out to the pictures folder.
 */
public class WXImgCameraFragment extends CleanFileListFragment {

    public ImageScanner presenter;

    @Override
    public int getTitle() {
        return R.string.clean_wx_camera_title;
    }

    @Override
    public View.OnClickListener clickListener() {
        return new ClickDispatcher(this, 7);
    }

    @Override
    public List<FileTitleEntity> getGroups() {
        return presenter.titleEntities;
    }

    @Override
    public void computeSizes(List<FileTitleEntity> groups) {
        presenter.computeSizes(groups);
    }

    @Override
    public void scan() {
        presenter = new ImageScanner();
        presenter.attachView(this);
        // The scanner files each image under one of five groups, by index
        addGroups(presenter.titleEntities, 5);
        schedule(new PathScanOnSubscribe(presenter, presenter.rootPath), new ImgCameraObserver(presenter));
    }

    @Override
    public void delete(List<FileChildEntity> chosen) {
        schedule(new WxImgCameraDeleteTask(presenter, chosen), new ImgDeleteCallback(presenter, chosen));
    }

    @Override
    public void copy(List<File> files, long total) {
        presenter.imageCount = (int) total;
        presenter.totalCount = 0;
        schedule(new WxImgCameraCopyTask(presenter, files, copyDir.getPath()), new ImgCopyCallback(presenter));
    }

    // Select-all, delete and copy buttons (ClickDispatcher's kind 7)
    public static void onViewClick(WXImgCameraFragment fragment, View view) {
        fragment.onViewClick(view);
    }

    // The title keeps no total; the scan's end closes the loading dialog
    @Override
    public void showGroups(List<FileTitleEntity> titles) {
        showFiles(titles);
    }

    public void updateImgCamera(List<FileTitleEntity> titles) {
        showGroups(titles);
    }
}
