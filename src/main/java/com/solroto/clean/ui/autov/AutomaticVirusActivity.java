package com.solroto.clean.ui.autov;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.viruskill.fragment.VirusScanResultFragment;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/**
 * Automatic virus scan: goes through the installed third-party apps, one per tick, and flags
 * those built debuggable (test builds that did not come from a store). At the end the scan time
 * is saved and VirusScanResultFragment shows the flagged apps.
 */
public class AutomaticVirusActivity extends AppCompatActivity {

    private final List<ApplicationInfo> apps = new ArrayList<>();
    private final ArrayList<String> riskPackages = new ArrayList<>();
    private Disposable disposable;

    public static void onViewClick(AutomaticVirusActivity activity, View view) {
        activity.finish();
    }

    /** One tick of the scan: checks the app at that index and shows the progress. */
    public static void handleTick(AutomaticVirusActivity activity, Long tick) {
        int index = tick.intValue();
        if (index >= activity.apps.size()) {
            return;
        }
        ApplicationInfo info = activity.apps.get(index);
        if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            activity.riskPackages.add(info.packageName);
        }
        PackageManager pm = activity.getPackageManager();
        ((TextView) activity.findViewById(R.id.tv_current)).setText(pm.getApplicationLabel(info));
        int percent = (index + 1) * 100 / activity.apps.size();
        ((ProgressBar) activity.findViewById(R.id.progress_scan)).setProgress(percent);
        ((TextView) activity.findViewById(R.id.tv_progress)).setText(percent + "%");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_automatic_virus);
        findViewById(R.id.iv_back).setOnClickListener(v -> onViewClick(this, v));
        for (ApplicationInfo info : getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(getPackageName())) {
                apps.add(info);
            }
        }
        disposable = Observable.intervalRange(0L, apps.size(), 0L, 100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(tick -> handleTick(this, tick), Throwable::printStackTrace, this::showResult);
    }

    private void showResult() {
        if (isFinishing()) {
            return;
        }
        getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit()
                .putLong("save_auto_kill_virus_time", System.currentTimeMillis()).apply();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, VirusScanResultFragment.newInstance(riskPackages, 103))
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }
}
