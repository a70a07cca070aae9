/*
 * Turns clicks on tree or expandable-list rows into actions, with the integer type choosing the
 * branch. Type 0 passes two TreeNodes to the activity's node handler. Every other type toggles a
 * second-level group in a CleanExpandAdapter.
 */
package app.click;

import android.view.View;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.main.adapter.CleanExpandAdapter;
import com.solroto.clean.ui.main.bean.SecondLevelEntity;

import java.util.Objects;

import node.TreeNode;

public final class ExpandClickListener implements View.OnClickListener {

    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;

    /**
     * Note the argument order: target, then two payloads, then the type. For the default branch,
     * first must be a BaseViewHolder and second a SecondLevelEntity.
     */
    public ExpandClickListener(Object target, Object first, Object second, int i) {
        this.type = i;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                AutomaticVirusActivity.onNodeViewClick((AutomaticVirusActivity) this.target, (TreeNode) this.first, (TreeNode) this.second, view);
                break;
            default:
                CleanExpandAdapter.ExpandProvider provider = (CleanExpandAdapter.ExpandProvider) this.target;
                BaseViewHolder holder = (BaseViewHolder) this.first;
                SecondLevelEntity entity = (SecondLevelEntity) this.second;

                Objects.requireNonNull(provider);
                // Reads the holder's position at click time rather than at bind time, so the
                // correct row is toggled even after items above it were inserted or removed.
                int adapterPosition = holder.getAdapterPosition();
                // Toggle the group's expanded state in the owning adapter
                if (entity.isExpanded()) {
                    provider.adapter.collapse(adapterPosition);
                } else {
                    provider.adapter.expand(adapterPosition);
                }
                break;
        }
    }
}
