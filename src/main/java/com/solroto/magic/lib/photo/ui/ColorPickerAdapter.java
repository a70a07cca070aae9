/*
 * Shows a fixed palette of twelve colours as swatches whose backgrounds are set from the list. The
 * listener is optional and set after construction; handleItemClick looks up the colour at the
 * tapped holder's adapter position and passes it on only when a listener is set and the position
 * is valid. The inflater is made once from the constructor's context and reused for every row.
 */
package com.solroto.magic.lib.photo.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.magic.lib.databinding.PhotoEditorColorPickerItemListBinding;

import java.util.Arrays;
import java.util.List;

import app.click2.ActionClickListener;

/**
 * A row of colour swatches; a tap reports the swatch's colour.
 */
public class ColorPickerAdapter extends RecyclerView.Adapter<ColorPickerAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<Integer> colorPickerColors;
    /**
     * Null until setOnColorPickerClickListener is called; taps before then do nothing.
     */
    private OnColorPickerClickListener onColorPickerClickListener;

    public ColorPickerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
        // Palette order is row order; entries are ARGB ints from Color constants or parsed hex
        // strings, and Arrays.asList makes the list fixed-size.
        this.colorPickerColors = Arrays.asList(Color.BLACK, Color.WHITE, Color.RED, Color.parseColor("#FF9800"),
                Color.YELLOW, Color.GREEN, Color.parseColor("#00BCD4"), Color.BLUE, Color.parseColor("#9C27B0"),
                Color.parseColor("#E91E63"), Color.GRAY, Color.parseColor("#795548"));
    }

    public void setOnColorPickerClickListener(OnColorPickerClickListener listener) {
        this.onColorPickerClickListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, PhotoEditorColorPickerItemListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The colour is shown only as the swatch view's background colour.
        holder.binding.colorPickerView.setBackgroundColor(colorPickerColors.get(position));
    }

    @Override
    public int getItemCount() {
        return colorPickerColors.size();
    }

    public interface OnColorPickerClickListener {
        void onColorPickerClickListener(int colorCode);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final PhotoEditorColorPickerItemListBinding binding;

        ViewHolder(ColorPickerAdapter adapter, PhotoEditorColorPickerItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(new ActionClickListener(adapter, this, 5));
        }

        public static void handleItemClick(ColorPickerAdapter adapter, ViewHolder holder, View view) {
            // Adapter position is NO_POSITION while the row is being removed or updated; both that
            // and a missing listener make the tap a no-op.
            int position = holder.getAdapterPosition();
            if (adapter.onColorPickerClickListener != null && position != RecyclerView.NO_POSITION) {
                adapter.onColorPickerClickListener.onColorPickerClickListener(adapter.colorPickerColors.get(position));
            }
        }
    }
}
