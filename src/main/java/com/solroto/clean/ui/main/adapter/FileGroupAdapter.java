/*
 * Flattens the groups into one list in which each group takes a title row followed by its file
 * rows. locate maps a flat position back to a group index and a file index. Ticks are stored on
 * the entities: a file tap flips its isSelect, sets the group's isSelect to whether all its files
 * are ticked, redraws every row and tells selectListener.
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

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.sunshine.ygxj.R;

import java.util.List;

import app.clean.adapter.AdapterClickListener;

/**
 * Files in titled groups: each group's title row with its size and a tick for the whole group
 * (AdapterClickListener kind 2), then its files, each with its own tick.
 */
public class FileGroupAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnSelectListener {
        /** childPosition is -1 when a whole group was ticked or unticked. */
        void onSelectChanged(int titlePosition, int childPosition, boolean selected);
    }

    public final List<FileTitleEntity> titles;
    public OnSelectListener selectListener;
    // The title row bound last
    public TitleHolder titleHolder;

    public FileGroupAdapter(List<FileTitleEntity> titles) {
        this.titles = titles;
    }

    @Override
    public int getItemViewType(int position) {
        // A file index below 0 marks a title row, type 0. Any other value marks a file row, type
        // 1.
        return locate(position)[1] < 0 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // One title row plus one row per file, so groups of 2 and 3 files give 3 + 4 = 7 rows.
        for (FileTitleEntity title : titles) count += 1 + title.lists.size();
        return count;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == 0) {
            return new TitleHolder(inflater.inflate(R.layout.item_file_group_title, parent, false));
        }
        return new ChildHolder(inflater.inflate(R.layout.item_clean_file, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        FileTitleEntity title = titles.get(at[0]);
        if (holder instanceof TitleHolder) {
            TitleHolder titleRow = (TitleHolder) holder;
            // Overwritten by every title bind, so it holds whichever title row was bound last, not
            // a fixed group.
            titleHolder = titleRow;
            titleRow.nameView.setText(title.title);
            titleRow.sizeView.setText(Formatter.formatFileSize(holder.itemView.getContext(), title.size));
            // The title's tick is an image view whose selected state mirrors the group's isSelect.
            titleRow.checkView.setSelected(title.isSelect);
            titleRow.checkView.setOnClickListener(new AdapterClickListener(this, title, at[0]));
            return;
        }
        ChildHolder childRow = (ChildHolder) holder;
        FileChildEntity child = title.lists.get(at[1]);
        childRow.nameView.setText(child.name);
        childRow.sizeView.setText(Formatter.formatFileSize(holder.itemView.getContext(), child.size));
        childRow.checkBox.setChecked(child.isSelect);
        // at is captured at bind time. The full refresh below rebinds the row, which replaces this
        // listener.
        childRow.itemView.setOnClickListener(v -> {
            child.isSelect = !child.isSelect;
            boolean all = true;
            // The group counts as ticked only when every one of its files is ticked.
            for (FileChildEntity entity : title.lists) all &= entity.isSelect;
            title.isSelect = all;
            // A full refresh, because the title row's tick may have changed as well as this row.
            notifyDataSetChanged();
            if (selectListener != null) selectListener.onSelectChanged(at[0], at[1], child.isSelect);
        });
    }

    // {group, file in the group or -1 for the title row}
    private int[] locate(int position) {
        for (int i = 0; i < titles.size(); i++) {
            int size = titles.get(i).lists.size();
            // Offset 0 within a group is its title, giving -1. Offsets 1 to size are its files,
            // giving 0 to size-1.
            if (position <= size) return new int[]{i, position - 1};
            // Skips this group's title and files. With groups of 2 and 3 files, position 3 passes
            // group 0 (3 rows) and becomes 0 in group 1, its title. Position 7 passes both groups
            // and reaches the throw.
            position -= size + 1;
        }
        throw new IndexOutOfBoundsException();
    }

    public static class TitleHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView sizeView;
        public final ImageView checkView;

        public TitleHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            sizeView = itemView.findViewById(R.id.tv_size);
            checkView = itemView.findViewById(R.id.iv_check);
        }
    }

    public static class ChildHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;
        public final TextView sizeView;
        public final CheckBox checkBox;

        public ChildHolder(@NonNull View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.tv_name);
            sizeView = itemView.findViewById(R.id.tv_size);
            checkBox = itemView.findViewById(R.id.cb_select);
        }
    }
}
