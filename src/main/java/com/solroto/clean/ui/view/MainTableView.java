/*
 * RecyclerView that lays its cells out four to a row and owns its adapter, whose public list holds
 * the TableItem cells. setData copies the given items into that list, and each holder attaches a
 * click handler to its row when it is created. onItemClick is a public field that the owning view
 * sets to receive the tapped items.
 */
package com.solroto.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;

import app.ad.feed.CleanTaskHandler;

/**
 * A grid of tool cells; a tap hands the cell's item to onItemClick.
 */
public class MainTableView extends RecyclerView {

    public interface OnItemClick {
        void onClick(TableItem item);
    }

    /** One cell: the tool's code, icon and title, and a line under the title. */
    public static class TableItem {
        public final int code;
        public final int icon;
        public final String title;
        /**
         * The only mutable field, so a cell's subtitle can be rewritten after the items are shown.
         */
        public String desc;

        public TableItem(int code, int icon, String title, String desc) {
            this.code = code;
            this.icon = icon;
            this.title = title;
            this.desc = desc;
        }
    }

    /**
     * Null until a host assigns it.
     */
    public OnItemClick onItemClick;
    public final RecycleViewAdapter adapter = new RecycleViewAdapter(this);

    public MainTableView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        // Four columns: seven items fill one row and three cells of a second.
        setLayoutManager(new GridLayoutManager(context, 4));
        // The grid does not take part in nested scrolling, so inside a scrolling parent the parent
        // handles the scroll.
        setNestedScrollingEnabled(false);
        setAdapter(adapter);
    }

    public void setData(List<TableItem> items) {
        // The items are copied in, not kept: later changes to the caller's list do not reach the
        // grid, while edits to mData followed by a notify call do.
        adapter.mData.clear();
        adapter.mData.addAll(items);
        adapter.notifyDataSetChanged();
    }

    public static class RecycleViewAdapter extends RecyclerView.Adapter<RecycleViewAdapter.ItemHolder> {
        public final MainTableView this$0;
        /**
         * Backing list for every binding, read by position, so any outside edit needs a matching
         * notify call.
         */
        public final ArrayList<TableItem> mData = new ArrayList<>();

        public RecycleViewAdapter(MainTableView table) {
            this$0 = table;
        }

        @NonNull
        @Override
        public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached, because RecyclerView attaches rows
            // itself.
            return new ItemHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.item_main_table, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
            // Every bind sets all three views, because holders are reused for other positions.
            TableItem item = mData.get(position);
            holder.icon.setImageResource(item.icon);
            holder.title.setText(item.title);
            holder.desc.setText(item.desc);
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        public static class ItemHolder extends RecyclerView.ViewHolder {
            public final RecycleViewAdapter this$1;
            public final ImageView icon;
            public final TextView title;
            public final TextView desc;

            public ItemHolder(RecycleViewAdapter adapter, View itemView) {
                super(itemView);
                this$1 = adapter;
                icon = itemView.findViewById(R.id.iv_table_icon);
                title = itemView.findViewById(R.id.tv_table_title);
                desc = itemView.findViewById(R.id.tv_table_desc);
                // The listener is set once per holder, when it is created, not on each bind; the
                // handler is given the holder and the tapped view.
                itemView.setOnClickListener(v -> new CleanTaskHandler(this, 0).accept(v));
            }
        }
    }
}
