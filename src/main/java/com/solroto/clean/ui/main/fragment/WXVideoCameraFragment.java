package com.solroto.clean.ui.main.fragment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.List;

import app.clean.scan.CameraCopyObserver;
import app.clean.scan.ChildFileDeleteTask;
import app.clean.scan.FileCopyOnSubscribe;
import app.clean.scan.VideoCopyCallback;
import app.clean.scan.VideoDeleteCallback;
import app.clean.scan.VideoRefreshTask;
import app.clean.scan.WxCameraVideoScanner;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The videos taken with WeChat's camera (wx_camera*.mp4) in its WeiXin folder, grouped today /
 * yesterday / this week / older.
 */
public class WXVideoCameraFragment extends CleanFileListFragment {

    public WxCameraVideoScanner presenter;

    @Override
    public int getTitle() {
        return R.string.wx_camera_video_title;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public List<FileTitleEntity> getGroups() {
        return presenter.titles;
    }

    @Override
    public void computeSizes(List<FileTitleEntity> groups) {
        presenter.updateTitleSizes(groups);
    }

    @Override
    public void scan() {
        presenter = new WxCameraVideoScanner();
        presenter.attachView(this);
        // The scanner files each video under one of four groups, by index
        for (int i = 0; i < 4; i++) {
            presenter.titles.add(new FileTitleEntity());
        }
        Observable.create(new VideoRefreshTask(presenter, presenter.rootPath + "/WeiXin"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoCopyCallback(presenter));
    }

    @Override
    public void delete(List<FileChildEntity> chosen) {
        Observable.create(new ChildFileDeleteTask(presenter, chosen))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoDeleteCallback(presenter, chosen));
    }

    @Override
    public void copy(List<File> files, long total) {
        presenter.totalBytes = (int) total;
        presenter.copiedBytes = 0;
        Observable.create(new FileCopyOnSubscribe(presenter, files, copyDir.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CameraCopyObserver(presenter));
    }

    public void updateImgCamera(List<FileTitleEntity> titles) {
        showGroups(titles);
    }
}
