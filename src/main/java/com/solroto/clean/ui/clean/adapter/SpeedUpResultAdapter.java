/*
 * Shows one row per wrapper, all built from item_speed_up_result into ItemHolder whatever the
 * wrapper's type. setData replaces the list with a copy and redraws it. Each bind fills the icon,
 * name, formatted size, tick, package and version from the wrapper's firstJunkInfo. It also
 * collapses the expand section and attaches a ListItemClickListener to the row and an
 * ActionClickListener to the arrow. The adapter's item listener is copied onto the holder at every
 * bind, so a recycled holder carries the current one.
 */
package com.solroto.clean.ui.clean.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;

import app.click2.ListItemClickListener;
import app.clean.util.OnItemClickListener;
import ui.common.ActionClickListener;

/**
 * Rows of the speed-up result: one running app each, with its name, size and tick; tapping the
 * arrow opens a detail section with the package name and version.
 */
public class SpeedUpResultAdapter extends RecyclerView.Adapter<SpeedUpResultAdapter.ItemHolder> {

    /**
     * A private copy of the rows passed to setData.
     */
    private final List<JunkResultWrapper> data = new ArrayList<>();
    private OnItemClickListener<JunkResultWrapper> onItemClickListener;

    public void setData(List<JunkResultWrapper> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<JunkResultWrapper> listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not read: every row uses the same layout and holder.
        return new ItemHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_speed_up_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        JunkResultWrapper wrapper = data.get(position);
        // Each wrapper must carry a firstJunkInfo, or the next lines throw.
        FirstJunkInfo info = wrapper.firstJunkInfo;
        holder.onItemClickListener = onItemClickListener;
        holder.iconView.setImageDrawable(info.getGarbageIcon());
        holder.nameView.setText(info.getAppName());
        holder.sizeView.setText(Formatter.formatShortFileSize(holder.itemView.getContext(), info.getTotalSize()));
        // Reflects the app's flag, which SpeedUpResultActivity flips before calling setData again.
        holder.checkBox.setChecked(info.isAllchecked());
        holder.packageView.setText(info.getAppPackageName());
        holder.versionView.setText(info.getVersionName());
        // Collapsed on every bind, so a recycled holder does not show another row's details.
        holder.expandLayout.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new ListItemClickListener(holder, wrapper, 0));
        holder.expandView.setOnClickListener(new ActionClickListener(holder, 3));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ItemHolder extends RecyclerView.ViewHolder {
        public OnItemClickListener<JunkResultWrapper> onItemClickListener;
        /**
         * Public so code outside the adapter can open and close the section.
         */
        public final LinearLayout expandLayout;
        final ImageView iconView;
        final TextView nameView;
        final TextView sizeView;
        final CheckBox checkBox;
        final View expandView;
        final TextView packageView;
        final TextView versionView;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            expandLayout = itemView.findViewById(R.id.layout_expand);
            iconView = itemView.findViewById(R.id.iv_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            sizeView = itemView.findViewById(R.id.tv_size);
            checkBox = itemView.findViewById(R.id.check_box);
            expandView = itemView.findViewById(R.id.iv_expand);
            packageView = itemView.findViewById(R.id.tv_package);
            versionView = itemView.findViewById(R.id.tv_version);
        }
    }

    /** A child row under an app; a tap goes to the list's item listener (ScanResultClickListener kind 1). */
    public static class ChildHolder extends RecyclerView.ViewHolder {
        public OnItemClickListener<JunkResultWrapper> onItemClickListener;

        public ChildHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
