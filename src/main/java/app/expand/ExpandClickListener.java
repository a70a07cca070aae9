/*
 * Handles clicks in two expandable lists, choosing the behaviour by kind. Kind 0 toggles a
 * first-level group open or closed, and any other kind passes the click to a static child handler.
 * The three Object fields change meaning with kind and are cast again on every click.
 */
package app.expand;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.main.adapter.CleanExpandAdapter;
import com.solroto.clean.ui.main.adapter.SuperPowerCleanAdapter;
import com.solroto.clean.ui.main.bean.FirstLevelEntity;
import com.solroto.clean.ui.main.bean.PowerChildInfo;

import app.bottomnav.swipe.PowerItemHolder;

public final class ExpandClickListener implements View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final Object holder;
    public final Object node;

    public ExpandClickListener(Object adapter, Object holder, Object node, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
        this.node = node;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                CleanExpandAdapter.FirstLevelProvider provider = (CleanExpandAdapter.FirstLevelProvider) this.adapter;
                BaseViewHolder helper = (BaseViewHolder) this.holder;
                FirstLevelEntity data = (FirstLevelEntity) this.node;
                // The position is read at click time, so it reflects items added or removed since
                // binding. It can be NO_POSITION (-1) while the item is being removed.
                int adapterPosition = helper.getAdapterPosition();
                // this$0 is the enclosing adapter of the provider
                if (data.isExpanded()) {
                    provider.this$0.collapse(adapterPosition);
                } else {
                    provider.this$0.expand(adapterPosition);
                }
                break;
            }
            default:
                // Here holder carries the child info and node carries the item holder, the reverse
                // of their field names.
                SuperPowerCleanAdapter.onChildClick((SuperPowerCleanAdapter) this.adapter, (PowerChildInfo) this.holder, (PowerItemHolder) this.node, v);
        }

    }
}
