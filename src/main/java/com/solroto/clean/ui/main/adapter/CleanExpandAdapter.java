/*
 * Routes each node to one of three providers by type: 0 for groups, 1 for categories, and 2 for
 * anything else, which is bound as a file. Only the file provider uses its adapter reference: it
 * reads and edits selected, then runs onSelectedChanged. Groups and categories attach their own
 * row listeners, built with the provider, holder, node and kind 0 or 1. File rows use the
 * provider's onClick instead.
 */
package com.solroto.clean.ui.main.adapter;

import android.app.Dialog;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.bean.FirstLevelEntity;
import com.solroto.clean.ui.main.bean.SecondLevelEntity;
import com.solroto.clean.ui.main.bean.ThirdLevelEntity;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Three-level clean list: groups, file categories with their summed size, and files. Tapping a
 * group or a category opens or closes it; tapping a file ticks or unticks it.
 */
public class CleanExpandAdapter extends BaseNodeAdapter {

    // The files ticked for delete, and who is told when that changes
    public final List<ThirdLevelEntity> selected = new ArrayList<>();
    /**
     * Run after each tick or untick when it is set. Left null, no one is told.
     */
    public Runnable onSelectedChanged;

    public CleanExpandAdapter() {
        addNodeProvider(new FirstLevelProvider(this));
        addNodeProvider(new ExpandProvider(this));
        addNodeProvider(new FileProvider(this));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        // These numbers must match the providers' getItemViewType, or a node reaches the wrong
        // layout and its cast in convert fails.
        if (node instanceof FirstLevelEntity) return 0;
        if (node instanceof SecondLevelEntity) return 1;
        // Any node that is neither a group nor a category lands here, and the file provider casts
        // it to ThirdLevelEntity.
        return 2;
    }

    // A dialog's button: closes the dialog
    public static void onDialogClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    public static class FirstLevelProvider extends BaseNodeProvider {
        public final CleanExpandAdapter this$0;

        public FirstLevelProvider(CleanExpandAdapter adapter) {
            this.this$0 = adapter;
        }

        @Override
        public int getItemViewType() {
            return 0;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_clean_expand_group;
        }

        @Override
        public void convert(BaseViewHolder holder, BaseNode item) {
            holder.setText(R.id.tv_name, ((FirstLevelEntity) item).getTitle());
            // Groups show no size, so the text is cleared rather than left over from a reused row.
            holder.setText(R.id.tv_size, "");
            holder.itemView.setOnClickListener(new app.expand.ExpandClickListener(this, holder, item, 0));
        }
    }

    public static class ExpandProvider extends BaseNodeProvider {
        public final CleanExpandAdapter adapter;

        public ExpandProvider(CleanExpandAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_clean_expand_group;
        }

        @Override
        public void convert(BaseViewHolder holder, BaseNode item) {
            SecondLevelEntity entity = (SecondLevelEntity) item;
            // The category name is carried by its files
            List<BaseNode> files = entity.getChildNode();
            // A category with no files shows an empty name.
            holder.setText(R.id.tv_name, files.isEmpty() ? "" : ((ThirdLevelEntity) files.get(0)).getContent());
            // The size comes from the entity itself and is not added up from the file rows here.
            holder.setText(R.id.tv_size, Formatter.formatFileSize(getContext(), entity.getSize()));
            holder.itemView.setOnClickListener(new app.click.ExpandClickListener(this, holder, entity, 1));
        }
    }

    public static class FileProvider extends BaseNodeProvider {
        public final CleanExpandAdapter adapter;

        public FileProvider(CleanExpandAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public int getItemViewType() {
            return 2;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_clean_file;
        }

        @Override
        public void convert(BaseViewHolder holder, BaseNode item) {
            ThirdLevelEntity entity = (ThirdLevelEntity) item;
            holder.setImageResource(R.id.iv_icon, android.R.drawable.ic_menu_agenda);
            holder.setText(R.id.tv_name, entity.getFile().getName());
            holder.setText(R.id.tv_size, Formatter.formatFileSize(getContext(), entity.getFile().length()));
            ((CheckBox) holder.getView(R.id.cb_select)).setChecked(adapter.selected.contains(entity));
        }

        @Override
        public void onClick(BaseViewHolder holder, View view, BaseNode item, int position) {
            ThirdLevelEntity entity = (ThirdLevelEntity) item;
            // remove returns false when the file is absent, so a tap adds it, the next tap removes
            // it, and no file is listed twice.
            if (!adapter.selected.remove(entity)) adapter.selected.add(entity);
            // Only this row is redrawn. The category row's size text is not refreshed here.
            adapter.notifyItemChanged(position);
            if (adapter.onSelectedChanged != null) adapter.onSelectedChanged.run();
        }
    }
}
