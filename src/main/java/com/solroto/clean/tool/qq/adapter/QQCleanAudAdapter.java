/*
 * Shows File items as rows with name, size and a tick drawn from the checked list. A tap toggles
 * membership in checked, refreshes that row and then calls the listener, so the listener already
 * sees the new selection.
 */
package com.solroto.clean.tool.qq.adapter;

import android.text.format.Formatter;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * QQ's voice messages, each with its tick; a tap toggles it and tells the listener.
 */
public class QQCleanAudAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public interface ItemClickListener {
        void onClick();
    }

    public final List<File> checked = new ArrayList<>();
    public ItemClickListener listener;

    public QQCleanAudAdapter(ItemClickListener listener) {
        super(R.layout.item_clean_file);
        this.listener = listener;
        setOnItemClickListener((a, v, position) -> {
            File file = getItem(position);
            // remove() returns false when the file was not ticked, which is the case that adds it;
            // File equality compares paths.
            if (!checked.remove(file)) checked.add(file);
            notifyItemChanged(position);
            this.listener.onClick();
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, File file) {
        holder.setImageResource(R.id.iv_icon, android.R.drawable.ic_btn_speak_now);
        holder.setText(R.id.tv_name, file.getName());
        holder.setText(R.id.tv_size, Formatter.formatFileSize(getContext(), file.length()));
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(checked.contains(file));
    }
}
