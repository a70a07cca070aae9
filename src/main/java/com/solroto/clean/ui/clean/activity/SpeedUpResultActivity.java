/*
 * Lists up to MAX_APPS running apps and stops the ones left ticked. The app query runs on the io
 * scheduler, and showApps packs its result into one expanded MEMORY_JUNK group for
 * SpeedUpResultPresenter. Ticking a row flips that app's flag and refills the adapter from
 * presenter.buildResultWrappers. The speed-up button walks presenter.childrenByType, stops each
 * ticked app and opens the finish page with the freed size, or with an "unused" flag when nothing
 * was ticked.
 */
package com.solroto.clean.ui.clean.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.clean.util.JunkInfoUtil;
import app.convert.JunkUtils;
import app.junk.SpeedUpResultPresenter;
import app.mvp.BaseView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Speed-up result: the running apps with the memory they hold, all ticked; the speed-up button
 * stops the ticked ones and opens the finish page.
 */
public class SpeedUpResultActivity extends RxAppCompatActivity implements BaseView {

    /**
     * Caps both the app query and the count passed to applyScanResult.
     */
    private static final int MAX_APPS = 20;

    private final SpeedUpResultAdapter adapter = new SpeedUpResultAdapter();
    private SpeedUpResultPresenter presenter;
    /**
     * Disposed in onDestroy, so a query still running cannot deliver into a destroyed activity.
     */
    private Disposable loading;

    /** The speed-up button. */
    public static void handleClick(SpeedUpResultActivity activity, View view) {
        // Example: ticked apps holding 100 MB and 50 MB give stopped 2 and stoppedSize 150 MB,
        // which buildCountEntity splits into a number and a unit for the finish page.
        int stopped = 0;
        long stoppedSize = 0;
        for (ArrayList<FirstJunkInfo> list : activity.presenter.childrenByType.values()) {
            for (FirstJunkInfo info : list) {
                if (info.isAllchecked()) {
                    JunkUtils.killBackgroundApp(info.getAppPackageName(), info.getPid());
                    stopped++;
                    stoppedSize += info.getTotalSize();
                }
            }
        }
        Intent intent = new Intent(activity, NewCleanFinishPlusActivity.class);
        intent.putExtra("title", activity.getString(R.string.s2q_speed_title));
        // With nothing ticked, the finish page gets no size, only "unused".
        if (stopped > 0) {
            CountEntity freed = JunkUtils.buildCountEntity(stoppedSize);
            intent.putExtra("num", freed.getTotalSize()).putExtra("unit", freed.getUnit());
        } else {
            intent.putExtra("unused", true);
        }
        activity.startActivity(intent);
        // Finishing here means going back from the finish page does not return to this list.
        activity.finish();
    }

    public static void handleOtherClick(SpeedUpResultActivity activity, View view) {
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speed_up_result);
        findViewById(R.id.iv_back).setOnClickListener(v -> handleOtherClick(this, v));
        findViewById(R.id.btn_speed).setOnClickListener(v -> handleClick(this, v));
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // Refills every row from the presenter's state instead of updating only the tapped one.
        adapter.setOnItemClickListener((v, wrapper, position) -> {
            wrapper.firstJunkInfo.setAllchecked(!wrapper.firstJunkInfo.isAllchecked());
            setInitSubmitResult(presenter.buildResultWrappers());
        });
        // The presenter is created and attached before the query starts, so showApps always has
        // one to hand the group to.
        presenter = new SpeedUpResultPresenter(this);
        presenter.attachView(this);
        loading = Observable.fromCallable(() -> JunkInfoUtil.queryJunk(this, MAX_APPS))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showApps);
    }

    private void showApps(ArrayList<FirstJunkInfo> apps) {
        JunkGroup group = new JunkGroup();
        // The group's size is the sum of its apps' sizes. For example, apps of 30 MB and 70 MB
        // give a group of 100 MB.
        group.isExpand = true;
        for (FirstJunkInfo info : apps) {
            group.mChildren.add(info);
            group.mSize += info.getTotalSize();
        }
        LinkedHashMap<ScanningResultType, JunkGroup> groups = new LinkedHashMap<>();
        groups.put(ScanningResultType.MEMORY_JUNK, group);
        presenter.applyScanResult(groups, MAX_APPS);
    }

    public void setInitSubmitResult(List<JunkResultWrapper> list) {
        adapter.setData(list);
    }

    public void setCheckedJunkResult(String size) {
        ((TextView) findViewById(R.id.tv_checked)).setText(getString(R.string.s2q_checked, size));
    }

    public void setJunkTotalResultSize(String size, String unit, long number) {
        ((TextView) findViewById(R.id.tv_size)).setText(size);
        ((TextView) findViewById(R.id.tv_unit)).setText(unit);
    }

    @Override
    protected void onDestroy() {
        // Disposes the query before detaching the view, so no late result reaches a detached
        // presenter.
        loading.dispose();
        presenter.detachView();
        super.onDestroy();
    }
}
