/*
 * Shows a flat list of JunkResultWrapper rows, where each wrapper's itemType picks the holder: 1
 * is a group header, and any other value is an item row. setData replaces the whole list and
 * redraws it. Each bind fills the holder from its wrapper and attaches new click listeners built
 * from that holder and wrapper. It also copies the adapter's item listener onto the holder, so a
 * recycled holder always carries the current one. Item rows extend ResultViewHolder, which owns
 * the detail layout; each bind hides that layout, and the expand arrow's ControlClickRouter gets
 * the holder.
 */
package com.solroto.clean.ui.clean.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;

import app.clean.anim.ControlClickRouter;
import app.clean.util.OnItemClickListener;
import app.click2.ActionClickListener;
import app.click2.ScanResultClickListener;

/**
 * Rows of the junk scan: a header per junk kind (type 1) with its size and tick, then its items
 * (type 2); an item's arrow opens a detail line with its folder or package.
 */
public class ScanResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * A private copy: changes to the caller's list do not show until setData is called again.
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

    @Override
    public int getItemViewType(int position) {
        // onCreateViewHolder tests this value: 1 gets a header and anything else gets an item row.
        return data.get(position).itemType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any type other than 1 falls through to an item row instead of failing.
        if (viewType == 1) {
            return new ItemHolder(inflater.inflate(R.layout.item_scan_result_group, parent, false));
        }
        return new ChildHolder(inflater.inflate(R.layout.item_scan_result_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        JunkResultWrapper wrapper = data.get(position);
        if (viewHolder instanceof ItemHolder) {
            ItemHolder holder = (ItemHolder) viewHolder;
            // Both header fields get the same listener.
            holder.onItemClickListener = onItemClickListener;
            holder.itemClickListener = onItemClickListener;
            // The title is taken by enum ordinal, so ordinal 2 takes the third string. The array
            // needs at least as many entries as ScanningResultType has values, or this throws.
            String[] titles = holder.itemView.getResources().getStringArray(R.array.s2q_junk_types);
            holder.titleView.setText(titles[wrapper.scanningResultType.ordinal()]);
            holder.sizeView.setText(Formatter.formatShortFileSize(holder.itemView.getContext(), wrapper.junkGroup.mSize));
            // Set on every bind, because a recycled holder still shows the previous row's tick.
            holder.checkBox.setChecked(wrapper.junkGroup.isChecked);
            holder.itemView.setOnClickListener(new ScanResultClickListener(holder, wrapper, 0));
            return;
        }
        ChildHolder holder = (ChildHolder) viewHolder;
        FirstJunkInfo info = wrapper.firstJunkInfo;
        holder.onItemClickListener = onItemClickListener;
        holder.nameView.setText(info.getAppName());
        holder.sizeView.setText(Formatter.formatShortFileSize(holder.itemView.getContext(), info.getTotalSize()));
        holder.checkBox.setChecked(info.isAllchecked());
        // Shows the junk folder when the item has one, and the package name otherwise.
        holder.detailView.setText(info.getGarbageCatalog() != null ? info.getGarbageCatalog() : info.getAppPackageName());
        // Collapsed on every bind, so a holder opened for one row does not show opened for
        // another.
        holder.detailLayout.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new ActionClickListener(holder, wrapper, 0));
        holder.expandView.setOnClickListener(new ControlClickRouter(holder, 3));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holder for a type-1 header row: the kind's title, its total size and the group's tick.
     */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public OnItemClickListener<JunkResultWrapper> onItemClickListener;
        public OnItemClickListener<JunkResultWrapper> itemClickListener;
        final TextView titleView;
        final TextView sizeView;
        final CheckBox checkBox;

        public ItemHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            sizeView = itemView.findViewById(R.id.tv_size);
            checkBox = itemView.findViewById(R.id.check_box);
        }
    }

    /**
     * Base for rows with a detail section. Its layout field is public so code outside the adapter
     * can show or hide it.
     */
    public static class ResultViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout detailLayout;

        public ResultViewHolder(@NonNull View itemView) {
            super(itemView);
            detailLayout = itemView.findViewById(R.id.layout_detail);
        }
    }

    /**
     * Holder for an item row: name, size, tick, the expand arrow and the detail text.
     */
    public static class ChildHolder extends ResultViewHolder {
        public OnItemClickListener<JunkResultWrapper> onItemClickListener;
        final TextView nameView;
        final TextView sizeView;
        final CheckBox checkBox;
        final View expandView;
        final TextView detailView;

        public ChildHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            sizeView = itemView.findViewById(R.id.tv_size);
            checkBox = itemView.findViewById(R.id.check_box);
            expandView = itemView.findViewById(R.id.iv_expand);
            detailView = itemView.findViewById(R.id.tv_detail);
        }
    }
}
