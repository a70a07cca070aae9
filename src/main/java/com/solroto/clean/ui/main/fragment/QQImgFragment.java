package com.solroto.clean.ui.main.fragment;

import android.view.View;

import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.sunshine.ygxj.R;

import java.util.List;

import app.clean.scan.QqImgObserver;
import app.clean.scan.QqImgScanner;
import app.clean.scan.WriteStringsTask;
import ui.common.DispatchClickListener;

/**
 * QQ's images, grouped today / this week / this month / older, with delete of the chosen ones.
 */
public class QQImgFragment extends CleanFileListFragment {

    public QqImgScanner presenter;

    @Override
    public int getTitle() {
        return R.string.clean_qq_img_title;
    }

    @Override
    public boolean canCopy() {
        return false;
    }

    @Override
    public View.OnClickListener clickListener() {
        return new DispatchClickListener(this, 10);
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
        presenter = new QqImgScanner();
        presenter.attachView(this);
        // The scanner files each image under one of four age groups
        addGroups(presenter.titles, 4);
        schedule(new WriteStringsTask(presenter, presenter.qqPath + "/chatpic",
                presenter.qqPath + "/photo", presenter.qqPath + "/diskcache"), new QqImgObserver(presenter));
    }

    // Select-all and delete buttons (DispatchClickListener's kind 10)
    public static void onResumeLambda0(QQImgFragment fragment, View view) {
        fragment.onViewClick(view);
    }

    // The title keeps no total; the scan's end closes the loading dialog
    @Override
    public void showGroups(List<FileTitleEntity> titles) {
        showFiles(titles);
    }

    // Shows the groups' files in order: today, this week, this month, older
    public void updateImgCamera(List<FileTitleEntity> titles) {
        showGroups(titles);
    }
}
