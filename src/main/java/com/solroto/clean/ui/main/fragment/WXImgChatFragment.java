package com.solroto.clean.ui.main.fragment;

import android.view.View;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.List;

import app.ad.feed.CleanTaskHandler;
import app.clean.anim.ActivityClickRouter;
import app.clean.scan.FileCopyTask;
import app.clean.scan.FileDeleteTask;
import app.clean.scan.WeChatImageScanner;
import app.clean.scan.WxImageDelObserver;
import app.clean.scan.WxImgChatObserver;
import app.clean.scan.WxImgChatCopyObserver;

/**
 * WeChat's chat images, grouped thumbnails / today / yesterday / this week / older; the chosen
 * ones can be deleted or copied out to the pictures folder.
 */
public class WXImgChatFragment extends CleanFileListFragment {

    public WeChatImageScanner presenter;

    @Override
    public int getTitle() {
        return R.string.clean_wx_img_title;
    }

    @Override
    public View.OnClickListener clickListener() {
        return new ActivityClickRouter(this, 8);
    }

    @Override
    public List<FileTitleEntity> getGroups() {
        return presenter.files;
    }

    @Override
    public void computeSizes(List<FileTitleEntity> groups) {
        presenter.computeTitleSizes(groups);
    }

    @Override
    public void scan() {
        presenter = new WeChatImageScanner();
        presenter.attachView(this);
        // The scanner files each image under one of five groups, by index
        addGroups(presenter.files, 5);
        schedule(new CleanTaskHandler(presenter, 0), new WxImgChatObserver(presenter));
    }

    @Override
    public void delete(List<FileChildEntity> chosen) {
        schedule(new FileDeleteTask(presenter, chosen), new WxImageDelObserver(presenter, chosen));
    }

    @Override
    public void copy(List<File> files, long total) {
        presenter.totalSize = (int) total;
        presenter.copySize = 0;
        schedule(new FileCopyTask(presenter, files, copyDir.getPath()), new WxImgChatCopyObserver(presenter));
    }

    // Select-all, delete and copy buttons (ActivityClickRouter's kind 8)
    public static void onViewClick(WXImgChatFragment fragment, View view) {
        fragment.onViewClick(view);
    }

    // The title keeps no total; the scan's end closes the loading dialog
    @Override
    public void showGroups(List<FileTitleEntity> titles) {
        showFiles(titles);
    }

    public void updateImgChat(List<FileTitleEntity> titles) {
        showGroups(titles);
    }
}
