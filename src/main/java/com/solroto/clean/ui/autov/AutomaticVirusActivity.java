package com.solroto.clean.ui.autov;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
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

import ads.reward.DispatchRunner;
import app.ad.feed.CleanTaskHandler;
import app.click.ExpandClickListener;
import node.TreeNode;
import ui.common.DispatchClickListener;

/**
 * Automatic virus scan: goes through the installed third-party apps, one per tick, and flags
 * those built debuggable (test builds that did not come from a store). The scanned apps fill a
 * tree of two groups, risky and safe, each opened or closed by a tap. A moment after the last app
 * the scan time is saved and VirusScanResultFragment shows the flagged apps.
 */
public class AutomaticVirusActivity extends AppCompatActivity {

    private final List<ApplicationInfo> apps = new ArrayList<>();
    private final ArrayList<String> riskPackages = new ArrayList<>();
    private Disposable disposable;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TreeNode root = new TreeNode("");
    private final TreeNode riskGroup = root.addChild(new TreeNode(""));
    private final TreeNode safeGroup = root.addChild(new TreeNode(""));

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
        PackageManager pm = activity.getPackageManager();
        TreeNode appNode = new TreeNode(pm.getApplicationLabel(info) + " (" + info.packageName + ")");
        if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            activity.riskPackages.add(info.packageName);
            activity.riskGroup.addChild(appNode);
        } else {
            activity.safeGroup.addChild(appNode);
        }
        activity.showTree();
        ((TextView) activity.findViewById(R.id.tv_current)).setText(pm.getApplicationLabel(info));
        int percent = (index + 1) * 100 / activity.apps.size();
        ((ProgressBar) activity.findViewById(R.id.progress_scan)).setProgress(percent);
        ((TextView) activity.findViewById(R.id.tv_progress)).setText(percent + "%");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_automatic_virus);
        findViewById(R.id.iv_back).setOnClickListener(new DispatchClickListener(this, 4));
        for (ApplicationInfo info : getPackageManager().getInstalledApplications(0)) {
            if ((info.flags & ApplicationInfo.FLAG_SYSTEM) == 0 && !info.packageName.equals(getPackageName())) {
                apps.add(info);
            }
        }
        riskGroup.expanded = true;
        showTree();
        disposable = Observable.intervalRange(0L, apps.size(), 0L, 100L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CleanTaskHandler(this, 4), Throwable::printStackTrace,
                        () -> handler.postDelayed(new DispatchRunner(this, 1), 500L));
    }

    /** A group row was tapped: open or close it. */
    public static void onNodeViewClick(AutomaticVirusActivity activity, TreeNode node, TreeNode root, View view) {
        node.expanded = !node.expanded;
        activity.showTree();
    }

    /** Lists the groups with their counts, and the apps of each open group below it. */
    private void showTree() {
        riskGroup.text = getString(R.string.virus_auto_group_risk, riskGroup.children.size());
        safeGroup.text = getString(R.string.virus_auto_group_safe, safeGroup.children.size());
        LinearLayout treeView = findViewById(R.id.tree_view);
        treeView.removeAllViews();
        for (TreeNode group : root.children) {
            TextView row = addRow(treeView, group);
            row.setOnClickListener(new ExpandClickListener(this, group, root, 0));
            if (group.expanded) {
                for (TreeNode app : group.children) {
                    addRow(treeView, app);
                }
            }
        }
    }

    private TextView addRow(LinearLayout treeView, TreeNode node) {
        TextView row = (TextView) LayoutInflater.from(this).inflate(R.layout.item_virus_tree_node, treeView, false);
        row.setText(node.text);
        row.setPadding(row.getPaddingLeft() * (node.getLevel() + 1), row.getPaddingTop(), row.getPaddingRight(), row.getPaddingBottom());
        treeView.addView(row);
        return row;
    }

    /** The scan has ended a moment ago: save its time and show the flagged apps. */
    public static void runPendingTask(AutomaticVirusActivity activity) {
        if (activity.isFinishing()) {
            return;
        }
        activity.getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit()
                .putLong("save_auto_kill_virus_time", System.currentTimeMillis()).apply();
        // The result page below the scan takes the place of the scanned apps' tree.
        ((View) activity.findViewById(R.id.tree_view).getParent()).setVisibility(View.GONE);
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, VirusScanResultFragment.newInstance(activity.riskPackages, 103))
                .commitAllowingStateLoss();
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) {
            disposable.dispose();
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
