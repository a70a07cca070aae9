package com.solroto.clean.ui.main.fragment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.List;

import app.clean.scan.FileDeleteTask3;
import app.clean.scan.FileListObserver;
import app.clean.scan.FileScanner;
import app.clean.scan.PathScanTask;
import app.clean.scan.VideoCopyTask2;
import app.clean.scan.VideoSaveCallback;
import app.clean.scan.VideoSaveObserver;
import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The other videos in WeChat's WeiXin folder (saved ones, not wx_camera*), grouped today /
 * yesterday / this week / older.
 */
public class WXVideoSaveListFragment extends CleanFileListFragment {

    public FileScanner presenter;

    @Override
    public int getTitle() {
        return R.string.wx_save_video_title;
    }

    @Override
    public boolean isVideo() {
        return true;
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
        presenter = new FileScanner();
        presenter.attachView(this);
        // The scanner files each video under one of four groups, by index
        for (int i = 0; i < 4; i++) {
            presenter.titleEntities.add(new FileTitleEntity());
        }
        Flowable.create(new PathScanTask(presenter, presenter.rootPath + "/WeiXin"), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoSaveObserver(presenter));
    }

    @Override
    public void delete(List<FileChildEntity> chosen) {
        Observable.create(new FileDeleteTask3(presenter, chosen))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FileListObserver(presenter, chosen));
    }

    @Override
    public void copy(List<File> files, long total) {
        presenter.videoCount = (int) total;
        presenter.totalCount = 0;
        Observable.create(new VideoCopyTask2(presenter, files, copyDir.getPath()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VideoSaveCallback(presenter));
    }

    public void updateImgSaveList(List<FileTitleEntity> titles) {
        showGroups(titles);
    }
}
