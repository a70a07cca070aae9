package com.solroto.clean.ui.main.fragment;

import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.sunshine.ygxj.R;

import java.util.List;

import app.clean.scan.QqVideoPathScanTask;
import app.clean.scan.QqVideoObserver;
import app.clean.scan.QqVideoScanner;

/**
 * QQ's videos (every .mp4 under its MobileQQ folder), grouped today / this week / this month /
 * older, with delete of the chosen ones.
 */
public class QQVideoFragment extends CleanFileListFragment {

    public QqVideoScanner presenter;

    @Override
    public int getTitle() {
        return R.string.qq_video_title;
    }

    @Override
    public boolean isVideo() {
        return true;
    }

    @Override
    public boolean canCopy() {
        return false;
    }

    @Override
    public List<FileTitleEntity> getGroups() {
        return presenter.titles;
    }

    @Override
    public void computeSizes(List<FileTitleEntity> groups) {
        presenter.computeSizes(groups);
    }

    @Override
    public void scan() {
        presenter = new QqVideoScanner();
        presenter.attachView(this);
        // The scanner files each video under one of four groups, by index
        addGroups(presenter.titles, 4);
        schedule(new QqVideoPathScanTask(presenter, presenter.qqPath), new QqVideoObserver(presenter));
    }

    public void updateImgCamera(List<FileTitleEntity> titles) {
        showGroups(titles);
    }
}
