/*
 * Runs the camera-video page on the shared file-list screen. scan() builds a WxCameraVideoScanner,
 * sets up four groups and schedules a scan of the WeiXin folder under the scanner's rootPath. The
 * other hooks read that presenter, so none of them may run before scan(). Delete and copy each
 * pair a task with an observer over the same presenter.
 */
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

/**
 * The videos taken with WeChat's camera (wx_camera*.mp4) in its WeiXin folder, grouped today /
 * yesterday / this week / older.
 */
public class WXVideoCameraFragment extends CleanFileListFragment {

    /**
     * Null before scan(); each scan swaps in a fresh scanner.
     */
    public WxCameraVideoScanner presenter;

    @Override
    public int getTitle() {
        return R.string.wx_camera_video_title;
    }

    /**
     * Reports the entries to CleanFileListFragment as videos.
     */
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
        addGroups(presenter.titles, 4);
        // The folder is built from the scanner's own rootPath, so the scanner must already exist
        // when this line reads it.
        schedule(new VideoRefreshTask(presenter, presenter.rootPath + "/WeiXin"), new VideoCopyCallback(presenter));
    }

    @Override
    public void delete(List<FileChildEntity> chosen) {
        schedule(new ChildFileDeleteTask(presenter, chosen), new VideoDeleteCallback(presenter, chosen));
    }

    @Override
    public void copy(List<File> files, long total) {
        // Both counters live on the presenter that the copy task and CameraCopyObserver share, so
        // they are reset here for every new batch.
        presenter.totalBytes = (int) total;
        presenter.copiedBytes = 0;
        schedule(new FileCopyOnSubscribe(presenter, files, copyDir.getPath()), new CameraCopyObserver(presenter));
    }

    public void updateImgCamera(List<FileTitleEntity> titles) {
        showGroups(titles);
    }
}
