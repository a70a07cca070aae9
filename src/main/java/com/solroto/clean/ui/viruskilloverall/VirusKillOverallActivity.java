package com.solroto.clean.ui.viruskilloverall;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dispatch.JunkScanDispatch;

import com.sunshine.ygxj.R;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Ref;

/**
 * The overall scan: goes through every installed app, one per tick, showing the progress.
 */
public class VirusKillOverallActivity extends AppCompatActivity {

    public List<ApplicationInfo> apps;
    public Disposable scan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_kill_overall);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        apps = getPackageManager().getInstalledApplications(0);
        Ref.IntRef total = new Ref.IntRef();
        total.element = apps.size();
        scan = Observable.interval(0, 50, TimeUnit.MILLISECONDS)
                .takeWhile((Predicate<Long>) new JunkScanDispatch(total, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTick, Throwable::printStackTrace, this::onScanFinished);
    }

    @Override
    protected void onDestroy() {
        scan.dispose();
        super.onDestroy();
    }

    /** Ticks go on while there is an app left to scan. */
    public static boolean shouldContinue(Ref.IntRef total, Long tick) {
        return tick < total.element;
    }

    public void onTick(Long tick) {
        PackageManager pm = getPackageManager();
        ApplicationInfo app = apps.get(tick.intValue());
        ((TextView) findViewById(R.id.tv_scan_app)).setText(pm.getApplicationLabel(app) + "  " + app.sourceDir);
        ((TextView) findViewById(R.id.tv_progress)).setText(getString(R.string.virus_kill_overall_progress, (int) ((tick + 1) * 100 / apps.size())));
    }

    public void onScanFinished() {
        getSharedPreferences("key_caches_files", MODE_PRIVATE).edit()
                .putLong("virus_kill_overall_time", System.currentTimeMillis()).apply();
        ((TextView) findViewById(R.id.tv_progress)).setText(getString(R.string.virus_kill_overall_progress, 100));
        ((TextView) findViewById(R.id.tv_scan_app)).setText(getString(R.string.virus_kill_overall_done, apps.size()));
    }

    /** A dialog button that leaves the scan: ref holds the dialog, closed before the screen. */
    public static void onSecondaryClick(Ref.ObjectRef<Dialog> ref, VirusKillOverallActivity activity, View view) {
        ref.element.dismiss();
        activity.finish();
    }
}
