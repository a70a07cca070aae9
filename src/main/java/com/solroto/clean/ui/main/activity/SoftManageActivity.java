/*
 * Lists user apps with icon, name and size, lets the user tick rows, and starts the system
 * uninstall screen for each ticked app. Row taps, the select-all box and each reload all edit
 * checked, and the row ticks, the select-all box and the uninstall label are redrawn from it. The
 * loader is attached in onCreate and first asked for data in onResume. Its result comes back
 * through updateData.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.clean.scan.SoftAppLoader;
import app.listeners.FragmentClickDispatcher;
import app.mvp.BaseView;
import io.reactivex.schedulers.Schedulers;

/**
 * Software management: lists the user apps that are not white-listed, with their sizes, and
 * uninstalls the chosen ones.
 */
public class SoftManageActivity extends RxAppCompatActivity implements BaseView {

    public SoftAppLoader loader;
    public BaseQuickAdapter<AppInfoBean, BaseViewHolder> adapter;
    /**
     * Holds package names, not beans, so a tick survives a reload that builds new beans for the
     * same app. updateData drops names that are no longer listed.
     */
    public final List<String> checked = new ArrayList<>();
    public TextView uninstallView;
    public CheckBox allView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_clean_file_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.soft_manage_title);
        uninstallView = findViewById(R.id.tv_delete);
        allView = findViewById(R.id.cb_all);
        findViewById(R.id.iv_back).setOnClickListener(new FragmentClickDispatcher(this, 6));
        uninstallView.setOnClickListener(new FragmentClickDispatcher(this, 6));
        allView.setOnClickListener(new FragmentClickDispatcher(this, 6));
        adapter = new BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_clean_file) {
            @Override
            protected void convert(BaseViewHolder holder, AppInfoBean app) {
                holder.setImageDrawable(R.id.iv_icon, app.icon);
                holder.setText(R.id.tv_name, app.name);
                // A size of zero or less shows the no-size text instead of a formatted number.
                holder.setText(R.id.tv_size, app.packageSize > 0
                        ? Formatter.formatFileSize(getContext(), app.packageSize) : getString(R.string.soft_manage_no_size));
                ((CheckBox) holder.getView(R.id.cb_select)).setChecked(checked.contains(app.packageName));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            String packageName = adapter.getItem(position).packageName;
            // remove returns false when the name is absent, so one tap adds it and the next
            // removes it. The list never holds a name twice.
            if (!checked.remove(packageName)) checked.add(packageName);
            adapter.notifyItemChanged(position);
            updateUninstallText();
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Nothing is loaded here: onResume always follows onCreate, so the first load happens
        // there, and the same path repeats each time the screen returns.
        loader = new SoftAppLoader(this);
        loader.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads after returning from the system uninstall screen
        Schedulers.io().scheduleDirect(loader::loadSoftApps);
    }

    // Called by the loader, possibly off the main thread
    public void updateData(List<AppInfoBean> apps) {
        // Copied before leaving this thread, so the UI work below reads a list the loader can no
        // longer add to or remove from.
        List<AppInfoBean> copy = new ArrayList<>(apps);
        runOnUiThread(() -> {
            List<String> installed = new ArrayList<>();
            for (AppInfoBean app : copy) installed.add(app.packageName);
            checked.retainAll(installed);
            // Ticked only when every listed app is ticked. For example, 3 apps with 3 names left
            // after retainAll tick it. An empty list leaves it unticked, even though both counts
            // are then 0.
            allView.setChecked(!copy.isEmpty() && checked.size() == copy.size());
            adapter.setList(copy);
            findViewById(R.id.tv_empty).setVisibility(copy.isEmpty() ? View.VISIBLE : View.GONE);
            updateUninstallText();
        });
    }

    // Back, select-all and uninstall
    public static void handleClick(SoftManageActivity activity, View view) {
        // The three views share one kind of listener, so the view id alone decides the action.
        int id = view.getId();
        if (id == R.id.iv_back) {
            activity.finish();
        } else if (id == R.id.cb_all) {
            // Rebuilt from the box's new state: ticked selects every row now in the adapter, and
            // unticked leaves nothing selected.
            activity.checked.clear();
            if (activity.allView.isChecked()) {
                for (AppInfoBean app : activity.adapter.getData()) activity.checked.add(app.packageName);
            }
            activity.adapter.notifyDataSetChanged();
            activity.updateUninstallText();
        } else if (id == R.id.tv_delete) {
            // One uninstall screen is started per ticked name, and checked is not cleared here.
            // The reload in onResume on return drops the names of apps that are gone.
            for (String packageName : activity.checked) {
                activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName)));
            }
        }
    }

    public void updateUninstallText() {
        // With no ticks the plain label shows. Otherwise the label with the count shows, so 2
        // ticks pass 2.
        uninstallView.setText(checked.isEmpty() ? getString(R.string.soft_manage_uninstall)
                : getString(R.string.soft_manage_uninstall_count, checked.size()));
    }
}
