/*
 * Lists every PhotoFilter constant as a row that shows the application icon tinted by that
 * filter's colour matrix, with the constant's name as its label. Rows index straight into the
 * values() array, and a tap maps the holder's position back to the same array entry and hands it
 * to the FilterListener given at construction.
 */
package com.solroto.magic.lib.photo.filters;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.magic.lib.databinding.PhotoEditorRowFilterViewBinding;

import photoeditor.PhotoFilter;

/**
 * The row of colour filters, each shown on the app icon; a tap reports the filter.
 */
public class FilterViewAdapter extends RecyclerView.Adapter<FilterViewAdapter.ViewHolder> {
    private final FilterListener filterListener;
    /**
     * values() order is the row order; positions from binding and from clicks both index this
     * array.
     */
    private final PhotoFilter[] filters = PhotoFilter.values();

    public FilterViewAdapter(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(this, PhotoEditorRowFilterViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        PhotoFilter filter = filters[position];
        // Each row loads the application icon again through the PackageManager as its preview
        // image.
        holder.binding.imgFilterView.setImageDrawable(holder.itemView.getContext().getApplicationInfo().loadIcon(holder.itemView.getContext().getPackageManager()));
        ColorMatrix matrix = filter.colorMatrix();
        // A filter without a matrix clears any tint left from a recycled row, so the icon shows
        // unchanged.
        holder.binding.imgFilterView.setColorFilter(matrix == null ? null : new ColorMatrixColorFilter(matrix));
        // Label is the enum name with underscores as spaces, e.g. a constant named A_B shows as A
        // B.
        holder.binding.txtFilterName.setText(filter.name().replace("_", " "));
    }

    @Override
    public int getItemCount() {
        return filters.length;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final PhotoEditorRowFilterViewBinding binding;

        ViewHolder(FilterViewAdapter adapter, PhotoEditorRowFilterViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.setOnClickListener(v -> handleClick(adapter, this, v));
        }

        public static void handleClick(FilterViewAdapter adapter, ViewHolder holder, View view) {
            // NO_POSITION comes back while the row has no laid-out position, such as during
            // removal, and such taps are dropped. The listener is called without a null check, so
            // the constructor argument must not be null.
            int position = holder.getLayoutPosition();
            if (position != RecyclerView.NO_POSITION) {
                adapter.filterListener.onFilterSelected(adapter.filters[position]);
            }
        }
    }
}
