package com.solroto.clean.ui.viruskilloverall;

import android.app.Dialog;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.click2.ActionClickListener;
import app.click2.MultiItemClickListener;
import app.dispatch.JunkScanDispatch;

import cleaner.VirusKillAcceptor;

import com.solroto.clean.ui.viruskill.fragment.VirusScanResultFragment;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Ref;

import virus.ScanEntry;
import virus.ToastHelper;

/**
 * The overall scan: goes through every installed app, one per tick, counting the user's and the
 * system's apps apart and flagging those built debuggable (test builds that did not come from a
 * store). At the end the scan time is saved and VirusScanResultFragment shows the flagged apps.
 * Back during the scan asks whether to stop it.
 */
public class VirusKillOverallActivity extends AppCompatActivity {

    public List<ApplicationInfo> apps;
    public Disposable scan;
    private ScanEntry userApps;
    private ScanEntry systemApps;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_kill_overall);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        apps = getPackageManager().getInstalledApplications(0);
        userApps = new ScanEntry(getString(R.string.virus_overall_user_apps));
        systemApps = new ScanEntry(getString(R.string.virus_overall_system_apps));
        Ref.IntRef total = new Ref.IntRef();
        total.element = apps.size();
        scan = Observable.interval(0, 50, TimeUnit.MILLISECONDS)
                .takeWhile((Predicate<Long>) new JunkScanDispatch(total, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new VirusKillAcceptor(userApps, systemApps, new ToastHelper(), this),
                        Throwable::printStackTrace, this::onScanFinished);
    }

    @Override
    protected void onDestroy() {
        scan.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (scan.isDisposed()) {
            super.onBackPressed();
            return;
        }
        Ref.ObjectRef<Dialog> ref = new Ref.ObjectRef<>();
        ref.element = new Dialog(this);
        ref.element.setContentView(R.layout.dialog_virus_kill_exit);
        ref.element.findViewById(R.id.btn_continue).setOnClickListener(new MultiItemClickListener(ref, this, 3));
        ref.element.findViewById(R.id.btn_exit).setOnClickListener(new ActionClickListener(ref, this, 4));
        ref.element.show();
    }

    /** Ticks go on while there is an app left to scan. */
    public static boolean shouldContinue(Ref.IntRef total, Long tick) {
        return tick < total.element;
    }

    /** One tick: scans the app at that index into its group and shows the progress. */
    public static void onIntervalTick(ScanEntry userApps, ScanEntry systemApps, ToastHelper toast,
            VirusKillOverallActivity activity, Long tick) {
        PackageManager pm = activity.getPackageManager();
        ApplicationInfo app = activity.apps.get(tick.intValue());
        ScanEntry entry = (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0 ? systemApps : userApps;
        entry.scanned++;
        if ((app.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            entry.flagged.add(app.packageName);
            toast.show(activity, activity.getString(R.string.virus_overall_found, pm.getApplicationLabel(app)));
        }
        ((TextView) activity.findViewById(R.id.tv_scan_app)).setText(pm.getApplicationLabel(app) + "  " + app.sourceDir);
        ((TextView) activity.findViewById(R.id.tv_progress)).setText(activity.getString(R.string.virus_kill_overall_progress,
                (int) ((tick + 1) * 100 / activity.apps.size())));
        activity.showEntry(R.id.tv_user_apps, userApps);
        activity.showEntry(R.id.tv_system_apps, systemApps);
    }

    private void showEntry(int viewId, ScanEntry entry) {
        ((TextView) findViewById(viewId)).setText(getString(R.string.virus_overall_entry, entry.title, entry.scanned, entry.flagged.size()));
    }

    public void onScanFinished() {
        getSharedPreferences("key_caches_files", MODE_PRIVATE).edit()
                .putLong("virus_kill_overall_time", System.currentTimeMillis()).apply();
        ((TextView) findViewById(R.id.tv_progress)).setText(getString(R.string.virus_kill_overall_progress, 100));
        ((TextView) findViewById(R.id.tv_scan_app)).setText(getString(R.string.virus_kill_overall_done, apps.size()));
        ArrayList<String> flagged = new ArrayList<>(userApps.flagged);
        flagged.addAll(systemApps.flagged);
        findViewById(R.id.layout_scan).setVisibility(View.GONE);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, VirusScanResultFragment.newInstance(flagged, 107))
                .commitAllowingStateLoss();
    }

    /** The dialog's button that goes on with the scan: ref holds the dialog. */
    public static void onPrimaryClick(Ref.ObjectRef<Dialog> ref, VirusKillOverallActivity activity, View view) {
        ref.element.dismiss();
    }

    /** A dialog button that leaves the scan: ref holds the dialog, closed before the screen. */
    public static void onSecondaryClick(Ref.ObjectRef<Dialog> ref, VirusKillOverallActivity activity, View view) {
        ref.element.dismiss();
        activity.finish();
    }
}
