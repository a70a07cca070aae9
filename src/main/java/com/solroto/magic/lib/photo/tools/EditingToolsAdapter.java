/*
 * Shows the editor's five tools as rows of label and icon, built once in the constructor from
 * ToolModel entries that pair a string resource, a platform drawable and a ToolType. Binding reads
 * the entry at the row's position; the static handleItemClick maps a holder's layout position back
 * to the same entry and passes its ToolType to the OnItemSelected callback given at construction.
 */
package com.solroto.magic.lib.photo.tools;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.magic.lib.databinding.PhotoEditorEditingRowToolsBinding;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;

import app.click2.MultiItemClickListener;

/**
 * The row of editing tools; a tap reports the tool's type.
 */
public class EditingToolsAdapter extends RecyclerView.Adapter<EditingToolsAdapter.ViewHolder> {
    private final List<ToolModel> toolList = new ArrayList<>();
    private final OnItemSelected onItemSelected;

    public interface OnItemSelected {
        void onToolSelected(ToolType toolType);
    }

    public EditingToolsAdapter(OnItemSelected onItemSelected) {
        this.onItemSelected = onItemSelected;
        // Insertion order is display order; the icons are stock android.R drawables, not app
        // resources.
        toolList.add(new ToolModel(R.string.label_brush, android.R.drawable.ic_menu_edit, ToolType.BRUSH));
        toolList.add(new ToolModel(R.string.label_text, android.R.drawable.ic_menu_sort_alphabetically, ToolType.TEXT));
        toolList.add(new ToolModel(R.string.label_eraser, android.R.drawable.ic_menu_delete, ToolType.ERASER));
        toolList.add(new ToolModel(R.string.label_filter, android.R.drawable.ic_menu_gallery, ToolType.FILTER));
        toolList.add(new ToolModel(R.string.label_emoji, android.R.drawable.btn_star_big_on, ToolType.EMOJI));
    }

    /**
     * Immutable row description: toolType is what a tap reports, while nameRes and iconRes are
     * only for display.
     */
    static final class ToolModel {
        final int nameRes;
        final int iconRes;
        final ToolType toolType;

        ToolModel(int nameRes, int iconRes, ToolType toolType) {
            this.nameRes = nameRes;
            this.iconRes = iconRes;
            this.toolType = toolType;
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, PhotoEditorEditingRowToolsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ToolModel item = toolList.get(position);
        // setText with an int treats it as a string resource ID.
        holder.binding.txtTool.setText(item.nameRes);
        holder.binding.imgToolIcon.setImageResource(item.iconRes);
    }

    @Override
    public int getItemCount() {
        return toolList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final PhotoEditorEditingRowToolsBinding binding;

        ViewHolder(EditingToolsAdapter adapter, PhotoEditorEditingRowToolsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new MultiItemClickListener(adapter, this, 4));
        }

        public static void handleItemClick(EditingToolsAdapter adapter, ViewHolder holder, View view) {
            // Layout position is NO_POSITION for a row being removed or not yet laid out; the tap
            // is ignored then rather than indexing toolList with -1.
            int position = holder.getLayoutPosition();
            if (position != RecyclerView.NO_POSITION) {
                // No null check on onItemSelected, so the constructor must be given a non-null
                // callback.
                adapter.onItemSelected.onToolSelected(adapter.toolList.get(position).toolType);
            }
        }
    }
}
