/*
 * Lists apps not yet on the white list. Pressing a row's button adds the app's package name to a
 * string set kept in SharedPreferences and drops the row. The button is the tv_remove view of the
 * shared row layout, with its text changed to the add label.
 */
package com.solroto.clean.ui.main.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.sunshine.ygxj.R;

import java.util.List;
import java.util.Set;

import app.clean.anim.DualArgClickRouter;
import app.clean.util.PrefsReader;

/**
 * Rows of installed apps not on the speed-up white list; the row's add button puts the app on it.
 */
public class WhiteListAddAdapter extends BaseQuickAdapter<AppInfoBean, BaseViewHolder> {

    public WhiteListAddAdapter(List<AppInfoBean> data) {
        super(R.layout.item_white_list_app, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, AppInfoBean bean) {
        holder.setImageDrawable(R.id.iv_icon, bean.icon);
        holder.setText(R.id.tv_name, bean.name);
        holder.setText(R.id.tv_remove, R.string.white_list_add);
        holder.getView(R.id.tv_remove).setOnClickListener(new DualArgClickRouter(this, bean, 3));
    }

    public static void onAddClick(WhiteListAddAdapter adapter, AppInfoBean bean, View view) {
        // WhiteListInstallPackageAdapter reads and writes this same file and key to remove names,
        // so both screens work on one stored set.
        SharedPreferences prefs = view.getContext().getSharedPreferences("caches_name_white_list_install_packe", Context.MODE_PRIVATE);
        Set<String> packages = PrefsReader.getStringSet(prefs, "white_list_install_packe_name");
        // Because it is a set, a package name that is already present is not added twice.
        packages.add(bean.packageName);
        prefs.edit().putStringSet("white_list_install_packe_name", packages).apply();
        adapter.remove(bean);
    }
}
