/*
 * Shows header rows (type 0, using the group-row layout) and video rows (type 1), picked by each
 * bean's itemType. Ticks live in selected. After each toggle, the activity's updateDeleteText is
 * called so its label follows the ticks.
 */
package com.solroto.clean.ui.main.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;
import com.solroto.clean.ui.main.bean.VideoInfoBean;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.click2.ActionClickListener;

/** The video list: a header per day, then that day's videos; a tap marks or unmarks a video for delete. */
public class CleanVideoManageAdapter extends BaseMultiItemQuickAdapter<VideoInfoBean, BaseViewHolder> {

    public final CleanVideoManageActivity activity;
    public final List<VideoInfoBean> selected = new ArrayList<>();

    public CleanVideoManageAdapter(CleanVideoManageActivity activity) {
        this.activity = activity;
        addItemType(0, R.layout.item_clean_expand_group);
        addItemType(1, R.layout.item_clean_file);
    }

    @Override
    protected void convert(BaseViewHolder holder, VideoInfoBean bean) {
        // Headers show only the date and return early, so their icon and tick box are never set.
        if (bean.itemType == 0) {
            holder.setText(R.id.tv_name, bean.date);
            holder.setText(R.id.tv_size, "");
            return;
        }
        // Glide loads the image for the icon straight from the video file at this path.
        Glide.with(getContext()).load(new File(bean.path)).into((ImageView) holder.getView(R.id.iv_icon));
        holder.setText(R.id.tv_name, bean.name);
        holder.setText(R.id.tv_size, Formatter.formatFileSize(getContext(), bean.packageSize));
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(selected.contains(bean));
        holder.itemView.setOnClickListener(new ActionClickListener(this, bean, 3));
    }

    public static void handleItemClick(CleanVideoManageAdapter adapter, VideoInfoBean bean, View view) {
        if (!adapter.selected.remove(bean)) adapter.selected.add(bean);
        // getItemPosition finds the row again from the bean, so the redraw uses the bean's current
        // position.
        adapter.notifyItemChanged(adapter.getItemPosition(bean));
        // Called after the toggle, so the activity reads selected with this tap already applied.
        adapter.activity.updateDeleteText();
    }
}
