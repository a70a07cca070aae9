/*
 * Asks the loader for the user apps under the key "white_list" and shows what its appInfos then
 * holds. The user ticks rows, and the add button merges the ticked package names into a stored
 * string set and closes the screen. Ticks live in selected, which rows read when they are bound
 * and taps toggle.
 */
package com.solroto.clean.ui.main.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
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
import java.util.Set;

import app.clean.anim.ActivityClickRouter;
import app.clean.scan.UserAppLoader;
import app.clean.util.PrefsReader;
import app.lifecycle.PrefsProvider;
import app.mvp.BaseView;

/**
 * The installed apps not yet on the speed-up white list; the chosen ones are added to it.
 */
public class WhiteListSpeedAddActivity extends RxAppCompatActivity implements BaseView {

    public UserAppLoader presenter;
    public BaseQuickAdapter<AppInfoBean, BaseViewHolder> adapter;
    /**
     * Holds the adapter's own beans, matched with contains and remove.
     */
    public final List<AppInfoBean> selected = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_clean_file_list);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.white_list_add_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // Hidden because this screen has no select-all.
        findViewById(R.id.cb_all).setVisibility(View.GONE);
        TextView addView = findViewById(R.id.tv_delete);
        addView.setText(R.string.white_list_add);
        addView.setOnClickListener(new ActivityClickRouter(this, 7));
        adapter = new BaseQuickAdapter<AppInfoBean, BaseViewHolder>(R.layout.item_clean_file) {
            @Override
            protected void convert(BaseViewHolder holder, AppInfoBean bean) {
                holder.setImageDrawable(R.id.iv_icon, bean.icon);
                holder.setText(R.id.tv_name, bean.name);
                ((CheckBox) holder.getView(R.id.cb_select)).setChecked(selected.contains(bean));
            }
        };
        adapter.setOnItemClickListener((a, v, position) -> {
            AppInfoBean bean = adapter.getItem(position);
            // A tap adds the bean when it is absent and removes it when present, so the list never
            // holds it twice.
            if (!selected.remove(bean)) selected.add(bean);
            adapter.notifyItemChanged(position);
        });
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        presenter = new UserAppLoader(this);
        presenter.attachView(this);
        presenter.loadUserApps("white_list");
        // Read right after loadUserApps returns, on this thread, so only what appInfos holds by
        // then is shown. The copy keeps the adapter from sharing the loader's list.
        adapter.setList(new ArrayList<>(presenter.appInfos));
        findViewById(R.id.tv_empty).setVisibility(presenter.appInfos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    // Add button: puts the chosen apps on the white list and closes
    public static void onViewClick(WhiteListSpeedAddActivity activity, View view) {
        // The set is read, merged and written back under one preference key. Names already stored
        // stay, and a name added again stays once, since a set holds no duplicates.
        SharedPreferences prefs = PrefsProvider.getPrefs(activity, "caches_name_white_list_install_packe");
        Set<String> packages = PrefsReader.getStringSet(prefs, "white_list_install_packe_name");
        for (AppInfoBean bean : activity.selected) packages.add(bean.packageName);
        // apply writes in the background. With nothing selected, the set is written back
        // unchanged.
        prefs.edit().putStringSet("white_list_install_packe_name", packages).apply();
        activity.finish();
    }
}
