/*
 * Loads the running apps on an io thread, wraps each one as a PowerChildInfo in apps and shows
 * them in a list whose adapter holds that same list. A press on the power button goes through
 * onPowerClick, which stops each checked entry, records "super_power_time", posts an ItemConfig of
 * type "power" and opens the saving step with the stopped packages. handleClick picks the handler
 * by view id.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.main.adapter.SuperPowerCleanAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.PowerChildInfo;
import com.sunshine.ygxj.R;

import java.util.ArrayList;

import app.clean.anim.ControlClickRouter;
import app.clean.anim.GuideDialogClickRouter;
import app.clean.util.JunkInfoUtil;
import app.convert.JunkUtils;
import app.model2.ItemConfig;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Power saving: lists the running apps that drain the battery, all ticked; the power button stops
 * the ticked ones, stores the power saving's time and moves on to the saving step.
 */
public class PhoneSuperPowerActivity extends AppCompatActivity {

    /**
     * The adapter gets this same list object, and onPowerClick reads each entry's checked flag
     * from it.
     */
    private final ArrayList<PowerChildInfo> apps = new ArrayList<>();
    private Disposable loading;

    public static void handleClick(PhoneSuperPowerActivity activity, View view) {
        // Any view other than iv_back counts as the power button.
        if (view.getId() == R.id.iv_back) {
            onBackClick(activity, view);
        } else {
            onPowerClick(activity, view);
        }
    }

    public static void onBackClick(PhoneSuperPowerActivity activity, View view) {
        activity.finish();
    }

    public static void onPowerClick(PhoneSuperPowerActivity activity, View view) {
        // Only checked apps are stopped and named here; an empty list is still passed on, and the
        // saving step shows "unused" for it.
        ArrayList<String> stopped = new ArrayList<>();
        for (PowerChildInfo info : activity.apps) {
            if (info.checked) {
                JunkUtils.killBackgroundApp(info.packageName, info.pid);
                stopped.add(info.packageName);
            }
        }
        // Stored even when no app was checked.
        activity.getSharedPreferences("key_caches_files", MODE_PRIVATE).edit()
                .putLong("super_power_time", System.currentTimeMillis()).apply();
        ItemConfig config = new ItemConfig();
        config.type = "power";
        EventBus.getDefault().post(config);
        // The names go to the saving step as the "packages" extra; finish keeps back from
        // returning here.
        PhoneSuperSavingNowActivity.start(activity, stopped);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_super_power);
        findViewById(R.id.iv_back).setOnClickListener(new GuideDialogClickRouter(this, 7));
        findViewById(R.id.btn_power).setOnClickListener(new ControlClickRouter(this, 7));
        // queryApps runs on an io thread and showApps gets the list on the main thread.
        loading = Observable.fromCallable(() -> JunkInfoUtil.queryApps(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showApps);
    }

    private void showApps(ArrayList<FirstJunkInfo> list) {
        // Entries are appended to apps, so the count shown equals everything added so far.
        for (FirstJunkInfo junk : list) {
            PowerChildInfo info = new PowerChildInfo();
            info.packageName = junk.getAppPackageName();
            info.appName = junk.getAppName();
            info.icon = junk.getGarbageIcon();
            info.pid = junk.getPid();
            apps.add(info);
        }
        ((TextView) findViewById(R.id.tv_count)).setText(String.valueOf(apps.size()));
        RecyclerView recyclerView = findViewById(R.id.rv_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SuperPowerCleanAdapter(apps));
    }

    @Override
    protected void onDestroy() {
        // Ends the app query if it is still running.
        loading.dispose();
        super.onDestroy();
    }
}
