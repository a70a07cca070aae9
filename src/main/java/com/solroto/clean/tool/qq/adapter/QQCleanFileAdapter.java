/*
 * Shows File rows whose tick comes from checked. A tap builds a toggled copy of checked and passes
 * it to the OnCheckListener without changing checked itself. The new selection takes effect only
 * once the listener hands it to setChecked, which replaces the list but redraws no row.
 */
package com.solroto.clean.tool.qq.adapter;

import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.adapter.AdapterClickListener;

/**
 * QQ's received files, each with its tick; a tap hands the new ticked list to the listener, which
 * keeps it (setChecked).
 */
public class QQCleanFileAdapter extends BaseQuickAdapter<File, BaseViewHolder> {

    public interface OnCheckListener {
        /** position is the item tapped, -1 for all of them. */
        void onCheck(List list, int position);
    }

    public final List<File> checked = new ArrayList<>();
    public OnCheckListener listener;

    public QQCleanFileAdapter(OnCheckListener listener) {
        super(R.layout.item_clean_file);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder holder, File file) {
        holder.setImageResource(R.id.iv_icon, android.R.drawable.ic_menu_agenda);
        holder.setText(R.id.tv_name, file.getName());
        holder.setText(R.id.tv_size, Formatter.formatFileSize(getContext(), file.length()));
        ((CheckBox) holder.getView(R.id.cb_select)).setChecked(checked.contains(file));
        // The position is looked up from the file at the time the row is bound.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, getItemPosition(file), holder, 0));
    }

    public void setChecked(List list) {
        checked.clear();
        checked.addAll(list);
    }

    // A tap toggles the file's tick
    public static void onItemClick(QQCleanFileAdapter adapter, int position, RecyclerView.ViewHolder holder, View view) {
        List<File> list = new ArrayList<>(adapter.checked);
        File file = adapter.getItem(position);
        // Toggling works on the copy, so checked stays as it was until setChecked is called; a
        // file gets ticked when remove() finds nothing to remove.
        if (!list.remove(file)) list.add(file);
        adapter.listener.onCheck(list, position);
    }
}
