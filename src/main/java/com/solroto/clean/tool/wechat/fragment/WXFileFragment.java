package com.solroto.clean.tool.wechat.fragment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.solroto.clean.ui.main.fragment.CleanFileListFragment;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.List;

import app.wechat.clean.WxCopyFilesTask;
import app.wechat.clean.WxCopyObserver;
import app.wechat.clean.WxDelFileObserver;
import app.wechat.clean.WxDeleteFilesTask;
import app.wechat.clean.WxImageScanner;
import app.wechat.clean.WxImgChatObserver;
import app.wechat.clean.WxScanTask;

/**
 * WeChat's images, grouped thumbnails / today / this week / this month; the chosen ones can be
 * deleted or copied out to the pictures folder.
 */
public class WXFileFragment extends CleanFileListFragment {

    public WxImageScanner scanner;

    @Override
    public int getTitle() {
        return R.string.clean_wx_img_title;
    }

    @Override
    public List<FileTitleEntity> getGroups() {
        return scanner.titles;
    }

    @Override
    public void computeSizes(List<FileTitleEntity> groups) {
        scanner.computeSizes(groups);
    }

    @Override
    public void scan() {
        scanner = new WxImageScanner();
        scanner.attachView(this);
        scanner.rootPath = scanner.microMsgPath;
        // The scanner files each image under one of four groups, by index
        addGroups(scanner.titles, 4);
        schedule(new WxScanTask(scanner), new WxImgChatObserver(scanner));
    }

    @Override
    public void delete(List<FileChildEntity> chosen) {
        schedule(new WxDeleteFilesTask(scanner, chosen), new WxDelFileObserver(scanner, chosen));
    }

    @Override
    public void copy(List<File> files, long total) {
        scanner.totalSize = (int) total;
        scanner.copiedSize = 0;
        schedule(new WxCopyFilesTask(scanner, files, copyDir.getPath()), new WxCopyObserver(scanner));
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
