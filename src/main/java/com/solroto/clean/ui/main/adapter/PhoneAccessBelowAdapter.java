/*
 * A plain RecyclerView adapter over the caller's FirstJunkInfo list. Each row shows an icon, a
 * name and a formatted total size, and its check box mirrors the entry's allchecked flag. The tick
 * state lives on the entries, not in the adapter, so the caller reads the choice straight from the
 * same list. The static click handler flips that flag and rebinds just that one row.
 */
package com.solroto.clean.ui.main.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.sunshine.ygxj.R;

import java.util.List;

import app.clean.adapter.AdapterClickListener;

/** The running apps of the speed-up list, each with its memory and a tick; a tap ticks or unticks it (AdapterClickListener kind 1). */
public class PhoneAccessBelowAdapter extends RecyclerView.Adapter<PhoneAccessBelowAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference. Changes the caller makes later show only after a
     * notify call.
     */
    public final List<FirstJunkInfo> apps;

    public PhoneAccessBelowAdapter(List<FirstJunkInfo> apps) {
        this.apps = apps;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FirstJunkInfo app = apps.get(position);
        holder.iconView.setImageDrawable(app.getGarbageIcon());
        holder.nameView.setText(app.getAppName());
        holder.sizeView.setText(Formatter.formatFileSize(holder.itemView.getContext(), app.getTotalSize()));
        // This is set on every bind, because a recycled holder would otherwise keep the previous
        // row's tick.
        holder.checkBox.setChecked(app.isAllchecked());
        // Each bind makes a new listener that holds the position as it was at bind time.
        holder.itemView.setOnClickListener(new AdapterClickListener(this, position, holder, 1));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static void onItemClick(PhoneAccessBelowAdapter adapter, int position, RecyclerView.ViewHolder holder, View view) {
        FirstJunkInfo app = adapter.apps.get(position);
        // notifyItemChanged re-runs onBindViewHolder, which copies the flipped flag onto the check
        // box.
        app.setAllchecked(!app.isAllchecked());
        adapter.notifyItemChanged(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iconView;
        final TextView nameView;
        final TextView sizeView;
        final CheckBox checkBox;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            sizeView = itemView.findViewById(R.id.tv_size);
            checkBox = itemView.findViewById(R.id.cb_select);
        }
    }
}
