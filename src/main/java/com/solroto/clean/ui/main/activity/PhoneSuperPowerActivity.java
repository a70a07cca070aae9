package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.sunshine.ygxj.R;

import java.util.ArrayList;

import app.clean.util.JunkInfoUtil;
import app.convert.JunkUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Power saving: lists the running apps that drain the battery, all ticked; the power button stops
 * the ticked ones and opens the finish page with their count.
 */
public class PhoneSuperPowerActivity extends AppCompatActivity {

    private ArrayList<FirstJunkInfo> apps = new ArrayList<>();
    private Disposable loading;

    public static void handleClick(PhoneSuperPowerActivity activity, View view) {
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
        ListView listView = activity.findViewById(R.id.lv_apps);
        int stopped = 0;
        for (int i = 0; i < activity.apps.size(); i++) {
            if (listView.isItemChecked(i)) {
                JunkUtils.killBackgroundApp(activity.apps.get(i).getAppPackageName(), activity.apps.get(i).getPid());
                stopped++;
            }
        }
        Intent intent = new Intent(activity, NewCleanFinishPlusActivity.class);
        intent.putExtra("title", activity.getString(R.string.s2q_power_title));
        if (stopped > 0) {
            intent.putExtra("num", String.valueOf(stopped));
            intent.putExtra("unit", activity.getString(R.string.s2q_apps_unit));
        } else {
            intent.putExtra("unused", true);
        }
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_super_power);
        findViewById(R.id.iv_back).setOnClickListener(v -> handleClick(this, v));
        findViewById(R.id.btn_power).setOnClickListener(v -> handleClick(this, v));
        loading = Observable.fromCallable(() -> JunkInfoUtil.queryJunk(this, 20))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showApps);
    }

    private void showApps(ArrayList<FirstJunkInfo> list) {
        apps = list;
        ArrayList<String> rows = new ArrayList<>();
        for (FirstJunkInfo info : list) {
            rows.add(info.getAppName());
        }
        ((TextView) findViewById(R.id.tv_count)).setText(String.valueOf(list.size()));
        ListView listView = findViewById(R.id.lv_apps);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, rows));
        for (int i = 0; i < rows.size(); i++) {
            listView.setItemChecked(i, true);
        }
    }

    @Override
    protected void onDestroy() {
        loading.dispose();
        super.onDestroy();
    }
}
