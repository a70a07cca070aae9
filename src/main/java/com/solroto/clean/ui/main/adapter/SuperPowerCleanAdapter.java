/*
 * Shows PowerChildInfo rows in PowerItemHolder views, each check box mirroring the entry's checked
 * field. That field starts true, so every app begins ticked. The click handler flips the field and
 * sets the box directly instead of asking for a rebind.
 */
package com.solroto.clean.ui.main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.main.bean.PowerChildInfo;
import com.sunshine.ygxj.R;

import java.util.List;

import app.bottomnav.swipe.PowerItemHolder;
import app.expand.ExpandClickListener;

/**
 * The apps power saving can stop; a tap on a row ticks or unticks it.
 */
public class SuperPowerCleanAdapter extends RecyclerView.Adapter<PowerItemHolder> {

    public final List<PowerChildInfo> data;

    public SuperPowerCleanAdapter(List<PowerChildInfo> data) {
        this.data = data;
    }

    public static void onChildClick(SuperPowerCleanAdapter adapter, PowerChildInfo info, PowerItemHolder holder, View view) {
        // The holder's box is set by hand rather than through notifyItemChanged. The field on the
        // entry remains the record of the choice.
        info.checked = !info.checked;
        holder.checkBox.setChecked(info.checked);
    }

    @NonNull
    @Override
    public PowerItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PowerItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PowerItemHolder holder, int position) {
        PowerChildInfo info = data.get(position);
        holder.icon.setImageDrawable(info.icon);
        holder.name.setText(info.appName);
        // This is re-applied on each bind so a recycled holder shows this app's tick, not the last
        // one's.
        holder.checkBox.setChecked(info.checked);
        holder.itemView.setOnClickListener(new ExpandClickListener(this, info, holder, 1));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
