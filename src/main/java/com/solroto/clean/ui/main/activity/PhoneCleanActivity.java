package com.solroto.clean.ui.main.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click2.DispatchClickListener;
import app.clean.scan.CleanAnimationPresenter;
import app.clean.util.FileDeleter;
import app.clean.anim.GuideDialogClickRouter;
import app.convert.JunkUtils;
import app.model2.ItemConfig;
import app.dispatch.JunkScanDispatch;
import app.dispatch.JunkScanDispatcher;

import com.solroto.clean.ui.clean.activity.SpeedUpClearActivity;
import com.solroto.clean.ui.main.adapter.ProcessInfoAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import view.CleanBaseView;

/**
 * The speed-up screen: lists the running apps off the white list, counts up the memory they hold
 * and stops the checked ones when the clean button is tapped.
 */
public class PhoneCleanActivity extends RxAppCompatActivity implements CleanBaseView {

    public CleanAnimationPresenter presenter;
    public ArrayList<FirstJunkInfo> apps = new ArrayList<>();
    /** The apps the clean stopped. */
    public final ArrayList<String> stopped = new ArrayList<>();
    public boolean canClickDelete;
    public boolean mIsFinish;
    public Disposable loading;
    public boolean fromProtect;
    /** The freed size and its unit that the finish UI shows when the speed-up animation ends. */
    public String strNum;
    public String strUnit;
    public int featuresPopItemId;

    /** What AccessAnimView tells when its run ends; AnimEndListener reads the screen through this$0. */
    public static final class AccessAnimCallback {
        public final PhoneCleanActivity this$0;

        public AccessAnimCallback(PhoneCleanActivity activity) {
            this$0 = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_clean);
        String title = getIntent().getStringExtra("title_name");
        if (title != null) {
            ((TextView) findViewById(R.id.tv_title)).setText(title);
        }
        findViewById(R.id.iv_back).setOnClickListener(new GuideDialogClickRouter(this, 6));
        findViewById(R.id.btn_clean).setOnClickListener(new GuideDialogClickRouter(this, 6));
        findViewById(R.id.iv_more).setOnClickListener(this::showFeaturesPop);
        presenter = new CleanAnimationPresenter(this);
        presenter.attachView(this);
        // The apps to stop are read off the main thread and handed back through the presenter.
        loading = Observable.create(new JunkScanDispatcher(presenter, 0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new JunkScanDispatch(presenter, 0));
    }

    /** The title bar's menu; its one item opens the speed-up white list. */
    private void showFeaturesPop(View anchor) {
        View content = getLayoutInflater().inflate(R.layout.pop_speed_features, null);
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        content.setOnClickListener(new DispatchClickListener(presenter, popupWindow, 2));
        popupWindow.showAsDropDown(anchor);
    }

    public void setFromProtect(boolean fromProtect) {
        this.fromProtect = fromProtect;
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        loading.dispose();
        presenter.detachView();
        super.onDestroy();
    }

    public static void onViewClick(PhoneCleanActivity activity, View view) {
        if (view.getId() == R.id.iv_back) {
            activity.finish();
        } else if (view.getId() == R.id.btn_clean && activity.canClickDelete && !activity.mIsFinish) {
            new JunkScanDispatch(activity, 0).execute();
        }
    }

    /** The clean button: works once the list has counted up. */
    public static void handleClick(PhoneCleanActivity activity, View view) {
        if (activity.canClickDelete && !activity.mIsFinish) {
            startClean(activity);
        }
    }

    public static void handleOtherClick(PhoneCleanActivity activity, View view) {
        activity.finish();
    }

    /** Stops every checked app and shows how much memory that freed. */
    public static void startClean(PhoneCleanActivity activity) {
        long freed = 0;
        for (FirstJunkInfo info : activity.apps) {
            if (info.isAllchecked()) {
                JunkUtils.killBackgroundApp(info.getAppPackageName(), info.getPid());
                activity.stopped.add(info.getAppPackageName());
                freed += info.getTotalSize();
            }
        }
        String size = FileDeleter.formatSize(freed);
        // formatSize gives "12.3MB"; the number and its unit go to separate views.
        int unitStart = size.replaceAll("[A-Za-z]+$", "").length();
        activity.showCleanFinishUI(size.substring(0, unitStart), size.substring(unitStart));
    }

    /** Stores the speed-up's time and hands over to the clearing step, which ends on the finish page. */
    public void showCleanFinishUI(String num, String unit) {
        mIsFinish = true;
        getSharedPreferences("key_caches_files", MODE_PRIVATE).edit()
                .putLong("one_key_speed_time", System.currentTimeMillis()).apply();
        ItemConfig config = new ItemConfig();
        config.type = "speed";
        config.limit = memoryUsePercent();
        EventBus.getDefault().post(config);
        SpeedUpClearActivity.start(this, num, unit, stopped);
        finish();
    }

    /** Share of the phone's memory in use, 0 to 100; the default limit when the phone does not tell. */
    private int memoryUsePercent() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(info);
        return info.totalMem > 0 ? (int) ((info.totalMem - info.availMem) * 100 / info.totalMem) : new ItemConfig().limit;
    }

    public void cancelLoadingDialog() {
        findViewById(R.id.tv_loading).setVisibility(View.GONE);
    }

    /** Shows the running apps and starts the count-up over them. */
    public void getAccessListBelow(ArrayList<FirstJunkInfo> list) {
        apps = list;
        RecyclerView recyclerView = findViewById(R.id.rv_apps);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ProcessInfoAdapter(list));
        presenter.startScanAnimation(findViewById(R.id.ll_top), findViewById(R.id.tv_num), findViewById(R.id.tv_count),
                findViewById(R.id.btn_clean), findViewById(R.id.ll_title), findViewById(R.id.ll_root), 0, 0);
    }

    /** The running apps as the phones above Android 5.1 list them: shown the same way. */
    public void getAccessListAbove22(ArrayList<FirstJunkInfo> list) {
        getAccessListBelow(list);
    }

    public void setStatusBarNum(int color) {
        getWindow().setStatusBarColor(color);
    }

    public void setCanClickDelete(boolean canClickDelete) {
        this.canClickDelete = canClickDelete;
    }

    public void showCleanButton() {
        findViewById(R.id.btn_clean).setVisibility(View.VISIBLE);
    }
}
