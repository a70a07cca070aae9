/*
 * Dispatches a click on the stored kind. Kind 0 forwards to a ScanResultAdapter ChildHolder's
 * listener, 1 to the music adapter, 2 to the process adapter and 3 to the activity's primary-click
 * handler; any other value goes to the editing-tools handler. first and second are untyped and
 * cast per branch, so the kind must match the objects supplied or the click fails with
 * ClassCastException. Kind 0 repeats ActionClickListener's kind 0 exactly.
 */
package app.click2;

import android.view.View;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter;
import com.solroto.clean.ui.main.adapter.CleanMusicManageAdapter;
import com.solroto.clean.ui.main.adapter.ProcessInfoAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.MusciInfoBean;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;
import com.solroto.magic.lib.photo.tools.EditingToolsAdapter;

import app.clean.util.OnItemClickListener;

import kotlin.jvm.internal.Ref;

// 适配器回调监听器
public final class MultiItemClickListener implements View.OnClickListener {
    // 功能索引
    public final int kind;
    // 绑定后的数据容器
    public final Object first;
    // 额外参数（按索引区分）
    public final Object second;

    /**
     * The arguments are stored unchecked; an out-of-range kind is not rejected but routed to the
     * default branch.
     */
    public MultiItemClickListener(
            Object firstRef,
            Object secondRef,
            int kindRef
    ) {
        this.kind = kindRef;
        this.first = firstRef;
        this.second = secondRef;
    }

    @Override
    public final void onClick(View view) {
        // 按类型分发动作
        switch (kind) {
            case 0:
                ScanResultAdapter.ChildHolder holder0 = (ScanResultAdapter.ChildHolder) first;
                JunkResultWrapper wrap0 = (JunkResultWrapper) second;
                OnItemClickListener<JunkResultWrapper> l0 = holder0.onItemClickListener;
                // With no listener set on the holder, the click is ignored. Otherwise the holder's
                // current adapter position, possibly NO_POSITION (-1), is passed along.
                if (l0 != null) {
                    l0.onItemClick(view, wrap0, holder0.getAdapterPosition());
                }
                break;

            case 1:
                // 类型 1：音乐管理列表项点击
                CleanMusicManageAdapter.handleClick(
                        (CleanMusicManageAdapter) first,
                        (MusciInfoBean) second,
                        view
                );
                break;

            case 2:
                // 类型 2：进程列表项点击
                ProcessInfoAdapter.handleItemClick(
                        (ProcessInfoAdapter) first,
                        (FirstJunkInfo) second,
                        view
                );
                break;

            case 3:
                // first is a Kotlin Ref.ObjectRef, a mutable box, passed through unopened together
                // with the activity.
                VirusKillOverallActivity.onPrimaryClick(
                        (Ref.ObjectRef) first,
                        (VirusKillOverallActivity) second,
                        view
                );
                break;
            default:
                EditingToolsAdapter.ViewHolder.handleItemClick(
                        (EditingToolsAdapter) first,
                        (EditingToolsAdapter.ViewHolder) second,
                        view
                );
                break;
        }
    }
}
