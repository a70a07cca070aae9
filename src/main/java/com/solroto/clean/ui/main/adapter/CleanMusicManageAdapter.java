/*
 * Binds music items with their duration and size and keeps the ticked ones in selected. Each bind
 * sets a fresh row listener built with this adapter, the bean and kind 1, and handleClick flips
 * the tick of the bean it is given.
 */
package com.solroto.clean.ui.main.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.bean.MusciInfoBean;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;

import app.click2.MultiItemClickListener;

/**
 * Rows of the music list; a tap ticks or unticks the file for deletion.
 */
public class CleanMusicManageAdapter extends BaseQuickAdapter<MusciInfoBean, BaseViewHolder> {

    public final List<MusciInfoBean> selected = new ArrayList<>();

    public CleanMusicManageAdapter(List<MusciInfoBean> data) {
        super(R.layout.item_clean_file, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MusciInfoBean bean) {
        holder.setImageResource(R.id.iv_icon, android.R.drawable.ic_media_play);
        holder.setText(R.id.tv_name, bean.name);
        // Duration and size share one text, split by two spaces.
        holder.setText(R.id.tv_size, bean.time + "  " + Formatter.formatFileSize(getContext(), bean.packageSize));
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(selected.contains(bean));
        holder.itemView.setOnClickListener(new MultiItemClickListener(this, bean, 1));
    }

    public static void handleClick(CleanMusicManageAdapter adapter, MusciInfoBean bean, View view) {
        if (!adapter.selected.remove(bean)) {
            adapter.selected.add(bean);
        }
        // The row is looked up again with getItemPosition, so the redraw follows the bean's
        // current position rather than one saved at bind time.
        adapter.notifyItemChanged(adapter.getItemPosition(bean));
    }
}
