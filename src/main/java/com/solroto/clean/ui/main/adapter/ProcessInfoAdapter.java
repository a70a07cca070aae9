/*
 * Binds FirstJunkInfo rows through BaseQuickAdapter, showing the icon, app name and size formatted
 * by FileDeleter. The tick is stored on each entry's allchecked flag, so the data list itself
 * records which apps are chosen.
 */
package com.solroto.clean.ui.main.adapter;

import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.sunshine.ygxj.R;

import java.util.List;

import app.click2.MultiItemClickListener;
import app.clean.util.FileDeleter;

/**
 * Rows of the running apps speed-up can stop, with the memory each holds; a tap ticks or unticks
 * the app.
 */
public class ProcessInfoAdapter extends BaseQuickAdapter<FirstJunkInfo, BaseViewHolder> {

    public ProcessInfoAdapter(List<FirstJunkInfo> data) {
        super(R.layout.item_clean_file, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, FirstJunkInfo info) {
        holder.setImageDrawable(R.id.iv_icon, info.getGarbageIcon());
        holder.setText(R.id.tv_name, info.getAppName());
        holder.setText(R.id.tv_size, FileDeleter.formatSize(info.getTotalSize()));
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(info.isAllchecked());
        holder.itemView.setOnClickListener(new MultiItemClickListener(this, info, 2));
    }

    public static void handleItemClick(ProcessInfoAdapter adapter, FirstJunkInfo info, View view) {
        info.setAllchecked(!info.isAllchecked());
        // The flag is flipped before the row is found and redrawn, so convert runs again and
        // copies the new value onto the check box.
        adapter.notifyItemChanged(adapter.getItemPosition(info));
    }
}
