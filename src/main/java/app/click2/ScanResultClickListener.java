/*
 * Click dispatcher with four routes keyed by kind. Kinds 0 and 1 forward to the item listener on a
 * ScanResultAdapter ItemHolder or a SpeedUpResultAdapter ChildHolder, kind 2 calls the
 * install-package adapter's static handler, and every other value reaches the emoji handler. The
 * stored objects are cast per branch, so a wrong pairing throws ClassCastException on click.
 */
package app.click2;

import android.view.View;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter;
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter;
import com.solroto.clean.ui.main.adapter.InstallPackageManageAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.solroto.magic.lib.photo.ui.EmojiBSFragment;

import app.clean.util.OnItemClickListener;

// 适配器回调监听器
public final class ScanResultClickListener implements View.OnClickListener {
    // 绑定后的数据容器
    public final Object first;
    // 额外参数（按索引区分）
    public final Object second;
    // 功能索引
    public final int kind;

    /**
     * obj, obj2 and i map to first, second and kind.
     */
    public ScanResultClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ScanResultAdapter.ItemHolder holder0 = (ScanResultAdapter.ItemHolder) first;
                JunkResultWrapper wrap0 = (JunkResultWrapper) second;
                OnItemClickListener<JunkResultWrapper> l0 = holder0.onItemClickListener;
                // Kinds 0 and 1 differ only in holder type; both skip the call when the holder has
                // no listener, and both read the position at click time.
                if (l0 != null) {
                    l0.onItemClick(view, wrap0, holder0.getAdapterPosition());
                }
                break;
            case 1:
                SpeedUpResultAdapter.ChildHolder holder1 = (SpeedUpResultAdapter.ChildHolder) first;
                JunkResultWrapper wrap1 = (JunkResultWrapper) second;
                OnItemClickListener<JunkResultWrapper> l1 = holder1.onItemClickListener;
                if (l1 != null) {
                    l1.onItemClick(view, wrap1, holder1.getAdapterPosition());
                }
                break;
            case 2:
                InstallPackageManageAdapter.handleItemClick(
                        (InstallPackageManageAdapter) first,
                        (AppInfoBean) second,
                        view
                );
                break;
            // Negative or larger kinds, such as 7, also end up here.
            default:
                EmojiBSFragment.EmojiAdapter.ViewHolder.handleItemClick(
                        (EmojiBSFragment) first,
                        (EmojiBSFragment.EmojiAdapter.ViewHolder) second,
                        view
                );
                break;
        }
    }
}
