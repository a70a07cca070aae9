/*
 * Runs the chat-video page on the shared file-list screen with one WxVideoChatScanner. scan()
 * creates it, sets up five groups in its titles list and schedules ScanQqVideoTask, which is given
 * no path, with WxVideoChatObserver. getGroups, computeSizes, delete and copy all go through that
 * presenter, so scan() has to come first. Delete gives the task and the observer the same chosen
 * list, and copy sets the presenter's counters before its task starts.
 */
package com.solroto.clean.ui.main.fragment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.List;

import app.clean.scan.ImgBatchDeleteTask;
import app.clean.scan.ScanQqVideoTask;
import app.clean.scan.VideoCopyObserver;
import app.clean.scan.VideoCopyTask;
import app.clean.scan.VideoDeleteObserver;
import app.clean.scan.WxVideoChatObserver;
import app.clean.scan.WxVideoChatScanner;

/**
 * The videos of WeChat's chats (the video folder of each account), covers first, then the videos
 * of today / this week / this month / older.
 */
public class WXVideoChatFragment extends CleanFileListFragment {

    /**
     * Set only by scan(); null before it.
     */
    public WxVideoChatScanner presenter;

    @Override
    public int getTitle() {
        return R.string.wx_chat_video_title;
    }

    @Override
    public boolean isVideo() {
        // Reports the entries to CleanFileListFragment as videos.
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
        presenter = new WxVideoChatScanner();
        presenter.attachView(this);
        // The scan files each entry under one of five groups, by index
        addGroups(presenter.titles, 5);
        schedule(new ScanQqVideoTask(presenter), new WxVideoChatObserver(presenter));
    }

    @Override
    public void delete(List<FileChildEntity> chosen) {
        schedule(new ImgBatchDeleteTask(presenter, chosen), new VideoDeleteObserver(presenter, chosen));
    }

    @Override
    public void copy(List<File> files, long total) {
        // totalSize is set from the batch total and copySize starts at zero, so each copy batch is
        // counted apart from the one before.
        presenter.totalSize = (int) total;
        presenter.copySize = 0;
        schedule(new VideoCopyTask(presenter, files, copyDir.getPath()), new VideoCopyObserver(presenter));
    }

    public void updateImgChat(List<FileTitleEntity> titles) {
        showGroups(titles);
    }
}
