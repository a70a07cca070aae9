/*
 * Shows battery level and CPU core count at once, then loads the running apps on an io thread and
 * hands the result to a callback built on the presenter. showProcess stores that list in
 * processes, which runPendingTask reads later, so the list must arrive before the run ends for any
 * app to be stopped. startCooling disables the button, animates the header and progress area,
 * fills the arc over 1500 ms and posts a runnable for when the arc is full. runPendingTask stops
 * the listed apps, stores "cooling_time", posts an ItemConfig on EventBus and opens the finish
 * page.
 */
package com.solroto.clean.ui.main.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.HardwareInfo;
import com.solroto.clean.widget.ArcProgressBar;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;

import androidx.camera.core.impl.CoolingProgressListener;

import ads.reward.DispatchRunner;
import app.animation.ActivityAnimationUpdater;
import app.animation.ProgressAnimationUpdater;
import app.clean.scan.HardwareInfoPresenter;
import app.clean.util.JunkInfoUtil;
import app.model2.ItemConfig;
import app.convert.JunkUtils;
import app.dispatch.JunkCleanCallback;
import app.mvp.BaseView;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * Cooling: shows the battery and CPU state and the running apps that heat the phone; the cool
 * button fills the arc while the fan turns half a circle, then stops those apps and opens the
 * finish page.
 */
public class PhoneCoolingActivity extends RxAppCompatActivity implements BaseView {

    /**
     * Starts empty, so if runPendingTask runs before the app list arrives it stops nothing and the
     * finish page gets "unused".
     */
    private ArrayList<FirstJunkInfo> processes = new ArrayList<>();
    /**
     * Disposed in onDestroy, so the io query's result is not delivered to a destroyed screen.
     */
    private Disposable loading;

    /** Animator frames give the header's height in pixels. */
    public static void onLayoutAnimated(PhoneCoolingActivity activity, RelativeLayout.LayoutParams params, ValueAnimator animation) {
        // The cast needs an animator built with ValueAnimator.ofInt, as startCooling's shrink is;
        // a float animator would throw ClassCastException. The same params object is changed and
        // set again so the new height takes effect on the next layout.
        params.height = (Integer) animation.getAnimatedValue();
        activity.findViewById(R.id.rl_top).setLayoutParams(params);
    }

    /** Animator frames give the progress bar's height in pixels. */
    public static void onProgressLayoutAnimated(PhoneCoolingActivity activity, RelativeLayout.LayoutParams params, ValueAnimator animation) {
        // Fed by startCooling's grow animator, which runs from 0 up to the arc's layout height.
        params.height = (Integer) animation.getAnimatedValue();
        activity.findViewById(R.id.ll_progress).setLayoutParams(params);
    }

    /** degrees runs from 0 to 180 as the cooling goes on. */
    public static void updateCoolingProgress(PhoneCoolingActivity activity, float degrees) {
        // setRotation takes degrees clockwise about the view's pivot, by default its centre, so 90
        // is a quarter turn.
        activity.findViewById(R.id.iv_cooling).setRotation(degrees);
    }

    /** Stops the running apps, stores the cooling's time and opens the finish page. */
    public static void runPendingTask(PhoneCoolingActivity activity) {
        // Every listed app is stopped; this screen has no per-app check box.
        for (FirstJunkInfo info : activity.processes) {
            JunkUtils.killBackgroundApp(info.getAppPackageName(), info.getPid());
        }
        // Same preferences file the other tools write their times to, under this tool's own key;
        // apply writes in the background.
        activity.getSharedPreferences("key_caches_files", MODE_PRIVATE).edit()
                .putLong("cooling_time", System.currentTimeMillis()).apply();
        // Only type is set; limit keeps ItemConfig's default.
        ItemConfig config = new ItemConfig();
        config.type = "cooling";
        EventBus.getDefault().post(config);
        Intent intent = new Intent(activity, NewCleanFinishPlusActivity.class);
        intent.putExtra("title", activity.getString(R.string.s2q_cooling_title));
        // An empty list sends "unused" instead of a count; with 3 apps the page gets num "3" and
        // the apps unit.
        if (activity.processes.isEmpty()) {
            intent.putExtra("unused", true);
        } else {
            intent.putExtra("num", String.valueOf(activity.processes.size()));
            intent.putExtra("unit", activity.getString(R.string.s2q_apps_unit));
        }
        // finish after startActivity, so back from the finish page does not return to this screen.
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_cooling);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        findViewById(R.id.btn_cool).setOnClickListener(v -> startCooling());
        // A null receiver registers nothing and returns the last sticky battery intent, or null if
        // there is none.
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        HardwareInfo info = new HardwareInfo();
        if (battery != null) {
            // Level over scale as a percent: level 45 with scale 100 gives 45*100/100 = "45%";
            // Math.max keeps a scale of 0 from dividing by zero. Without the intent the level
            // stays null and shows as "-".
            info.setBatteryLevel(battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100
                    / Math.max(1, battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100)) + "%");
        }
        info.setCPUCore(String.valueOf(Runtime.getRuntime().availableProcessors()));
        // Shown before the app query, so the hardware line appears without waiting for it.
        showHardwareInfo(info, false);
        HardwareInfoPresenter presenter = new HardwareInfoPresenter(this);
        presenter.attachView(this);
        // queryApps runs on an io thread; the callback gets the list on the main thread.
        loading = Observable.fromCallable(() -> JunkInfoUtil.queryApps(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JunkCleanCallback(presenter, 0));
    }

    /** refresh tells a reload from the first load; both show the same text. */
    public void showHardwareInfo(HardwareInfo info, boolean refresh) {
        ((TextView) findViewById(R.id.tv_hardware)).setText(getString(R.string.s2q_hardware,
                info.getBatteryLevel() == null ? "-" : info.getBatteryLevel(),
                info.getCPUCore() == null ? "-" : info.getCPUCore()));
    }

    /**
     * Replaces the list runPendingTask will stop; the rows carry only app names because
     * simple_list_item_1 shows one text.
     */
    public void showProcess(ArrayList<FirstJunkInfo> list) {
        processes = list;
        ArrayList<String> rows = new ArrayList<>();
        for (FirstJunkInfo info : list) {
            rows.add(info.getAppName());
        }
        ((TextView) findViewById(R.id.tv_count)).setText(String.valueOf(list.size()));
        ((ListView) findViewById(R.id.lv_apps)).setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    private void startCooling() {
        // Disabled so a second tap cannot start a second set of animators.
        findViewById(R.id.btn_cool).setEnabled(false);
        findViewById(R.id.ll_progress).setVisibility(View.VISIBLE);
        View top = findViewById(R.id.rl_top);
        // Halves the header's current height with integer division, e.g. 601 px goes to 300 over
        // 500 ms; before layout getHeight is 0 and nothing moves.
        ValueAnimator shrink = ValueAnimator.ofInt(top.getHeight(), top.getHeight() / 2).setDuration(500);
        shrink.addUpdateListener(new ActivityAnimationUpdater(this, (RelativeLayout.LayoutParams) top.getLayoutParams(), 0));
        shrink.start();
        ArcProgressBar arc = findViewById(R.id.arc_progress);
        // Grows the progress area from 0 to the arc's own layout height.
        ValueAnimator grow = ValueAnimator.ofInt(0, arc.getLayoutParams().height).setDuration(500);
        grow.addUpdateListener(new ProgressAnimationUpdater(this, (RelativeLayout.LayoutParams) findViewById(R.id.ll_progress).getLayoutParams(), 0));
        grow.start();
        arc.setOnProgressListener(new CoolingProgressListener(this));
        // progressTo returns the animator unstarted, so it is started here.
        ValueAnimator animator = arc.progressTo(arc.maxValue, 1500);
        animator.start();
        // The delay is the arc animator's duration, so the posted runnable runs when the arc is
        // full.
        arc.postDelayed(new DispatchRunner(this, 2), animator.getDuration());
    }

    @Override
    protected void onDestroy() {
        // Ends the app query if it is still running.
        loading.dispose();
        super.onDestroy();
    }
}
