/*
 * Runs the saved-video page on the shared file-list screen through one FileScanner. scan() creates
 * it, adds four groups to its titleEntities and schedules PathScanTask over the WeiXin folder
 * under its rootPath, with VideoSaveObserver. Every other hook reads the presenter, so scan() has
 * to run first. Delete pairs its task and FileListObserver over the same chosen list, and copy
 * sets videoCount and totalCount before it schedules the copy task.
 */
package com.solroto.clean.ui.main.fragment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.List;

import app.clean.scan.WxVideoSaveDeleteTask;
import app.clean.scan.FileListObserver;
import app.clean.scan.FileScanner;
import app.clean.scan.PathScanTask;
import app.clean.scan.WxVideoSaveCopyTask;
import app.clean.scan.VideoSaveCallback;
import app.clean.scan.VideoSaveObserver;

/**
 * The other videos in WeChat's WeiXin folder (saved ones, not wx_camera*), grouped today /
 * yesterday / this week / older.
 */
public class WXVideoSaveListFragment extends CleanFileListFragment {

    /**
     * Null until scan(); each scan swaps in a fresh scanner.
     */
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
        addGroups(presenter.titleEntities, 4);
        schedule(new PathScanTask(presenter, presenter.rootPath + "/WeiXin"), new VideoSaveObserver(presenter));
    }

    @Override
    public void delete(List<FileChildEntity> chosen) {
        schedule(new WxVideoSaveDeleteTask(presenter, chosen), new FileListObserver(presenter, chosen));
    }

    @Override
    public void copy(List<File> files, long total) {
        // videoCount gets the batch total and totalCount restarts at zero before the task is
        // scheduled, because the task and its callback read both from the presenter.
        presenter.videoCount = (int) total;
        presenter.totalCount = 0;
        schedule(new WxVideoSaveCopyTask(presenter, files, copyDir.getPath()), new VideoSaveCallback(presenter));
    }

    public void updateImgSaveList(List<FileTitleEntity> titles) {
        showGroups(titles);
    }
}
