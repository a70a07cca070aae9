/*
 * Binds the pay-environment check rows, each showing an icon, a name and a state label; callers
 * move one row forward by its position through the update methods, which change that item's state
 * in place and redraw only that row.
 */
package com.solroto.clean.ui.toolbox.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunshine.ygxj.R;

import java.util.List;

import app.model3.PayItem;
import app.model3.ScanState;

/**
 * The rows of the pay environment check; each row goes from waiting to checking to safe.
 */
public final class PayEnvironmentAdapter extends BaseQuickAdapter<PayItem, BaseViewHolder> {

    public PayEnvironmentAdapter() {
        super(R.layout.item_pay_environment);
    }

    @Override
    protected void convert(BaseViewHolder holder, PayItem item) {
        holder.setImageResource(R.id.pay_icon, item.iconRes);
        holder.setText(R.id.pay_name, item.name);
        // Any state other than SAFE or SCAN, including null, shows the waiting label.
        holder.setText(R.id.pay_state, item.state == ScanState.SAFE ? R.string.pay_state_safe
                : item.state == ScanState.SCAN ? R.string.pay_state_scan : R.string.pay_state_wait);
    }

    public final void setPayData(List<PayItem> data) {
        // Replaces the whole list; the positions passed to the update methods refer to this list.
        setList(data);
    }

    public final void updateItemScan(int position) {
        updateState(position, ScanState.SCAN);
    }

    public final void updateItemSafe(int position) {
        updateState(position, ScanState.SAFE);
    }

    private void updateState(int position, ScanState state) {
        // Positions outside the current list are ignored, so nothing throws and nothing is
        // redrawn.
        if (position >= 0 && position < getData().size()) {
            // The PayItem object itself is changed, so any other holder of the same item sees the
            // new state.
            getData().get(position).setState(state);
            notifyItemChanged(position);
        }
    }
}
