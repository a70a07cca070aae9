/*
 * Lists and manages a folder's images on the shared file-list screen by filling in
 * CleanFileListFragment's hooks with one WxImgSaveScanner. scan() must run before any other hook,
 * because it creates the presenter that getGroups, computeSizes, delete and copy all read. Each
 * action schedules a task and an observer that share that presenter. Delete also hands both the
 * same chosen list, so the observer works on exactly what the task was given.
 */
package com.solroto.clean.ui.main.fragment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.List;

import app.clean.scan.ImgCopyObserver;
import app.clean.scan.ImgCopyTask;
import app.clean.scan.ImgDeleteObserver;
import app.clean.scan.ImgFileDeleteTask;
import app.clean.scan.PathDeleteTask;
import app.clean.scan.WxImgSaveObserver;
import app.clean.scan.WxImgSaveScanner;

/**
 * The images saved from WeChat (mmexport*) in its WeiXin folder, grouped today / yesterday / this
 * week / older.
 */
public class WXImgSaveListFragment extends CleanFileListFragment {

    /**
     * Null until scan() runs; each scan replaces it with a new instance.
     */
    public WxImgSaveScanner presenter;

    @Override
    public int getTitle() {
        return R.string.wx_save_img_title;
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
        presenter = new WxImgSaveScanner();
        presenter.attachView(this);
        // The scanner files each image under groups 1 to 4, by index
        addGroups(presenter.titles, 5);
        schedule(new PathDeleteTask(presenter, presenter.rootPath + "/WeiXin"), new WxImgSaveObserver(presenter));
    }

    @Override
    public void delete(List<FileChildEntity> chosen) {
        schedule(new ImgFileDeleteTask(presenter, chosen), new ImgDeleteObserver(presenter, chosen));
    }

    @Override
    public void copy(List<File> files, long total) {
        // Sets the batch total and zeroes the copied count before scheduling, because the copy
        // task and its observer read both through the same presenter.
        presenter.totalBytes = (int) total;
        presenter.copiedBytes = 0;
        schedule(new ImgCopyTask(presenter, files, copyDir.getPath()), new ImgCopyObserver(presenter));
    }

    public void updateImgSaveList(List<FileTitleEntity> titles) {
        showGroups(titles);
    }
}
