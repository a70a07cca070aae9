/*
 * Binds package rows from AppInfoBean and keeps the ticked ones in a selection list that the
 * owning activity can read. The static toggle handler flips a bean's membership in that list,
 * redraws its row and asks the activity to refresh its delete label.
 */
package com.solroto.clean.ui.main.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;

import app.click2.ScanResultClickListener;

/** Rows of the package list: icon, name, version and size; a tap marks or unmarks the file for delete. */
public class InstallPackageManageAdapter extends BaseQuickAdapter<AppInfoBean, BaseViewHolder> {

    public final CleanInstallPackageActivity activity;
    /**
     * Ticked packages. AppInfoBean overrides no equals, so contains and remove match by object
     * identity.
     */
    public final List<AppInfoBean> selected = new ArrayList<>();

    public InstallPackageManageAdapter(CleanInstallPackageActivity activity) {
        // Built with no data, so no rows show until a list is set on the adapter.
        super(R.layout.item_clean_file);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, AppInfoBean bean) {
        holder.setImageDrawable(R.id.iv_icon, bean.icon);
        holder.setText(R.id.tv_name, bean.name + " " + bean.versionName);
        holder.setText(R.id.tv_size, Formatter.formatFileSize(getContext(), bean.packageSize));
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(selected.contains(bean));
        holder.itemView.setOnClickListener(new ScanResultClickListener(this, bean, 2));
    }

    public static void handleItemClick(InstallPackageManageAdapter adapter, AppInfoBean bean, View view) {
        // remove returns false when the bean was not ticked, so this one line unticks a ticked row
        // or ticks an unticked one.
        if (!adapter.selected.remove(bean)) adapter.selected.add(bean);
        adapter.notifyItemChanged(adapter.getItemPosition(bean));
        // The activity is told only after the set has changed, so its delete label counts the new
        // selection.
        adapter.activity.updateDeleteText();
    }
}
