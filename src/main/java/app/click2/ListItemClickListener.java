/*
 * Works like ActionClickListener but with three branches. Kind 0 forwards to a
 * SpeedUpResultAdapter ItemHolder's own listener, kind 1 hands the click to the whitelist
 * adapter's static handler, and every other kind goes to the sticker handler. onClick casts the
 * two stored objects to the types the chosen branch expects, so a creator that mismatches kind and
 * objects gets a ClassCastException on click.
 */
package app.click2;

import android.view.View;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter;
import com.solroto.clean.ui.main.adapter.WhiteListInstallPackageAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.solroto.magic.lib.photo.ui.StickerBSFragment;

import app.clean.util.OnItemClickListener;

// 适配器回调监听器
public final class ListItemClickListener implements View.OnClickListener {

    // 绑定后的数据容器
    public final Object first;
    // 额外参数（按索引区分）
    public final Object second;
    // 功能索引
    public final int kind;

    public ListItemClickListener(
            Object firstRef,
            Object secondRef,
            int kindRef
    ) {
        // The fields are assigned in a different order from the parameters, but each value still
        // lands in its namesake field.
        this.kind = kindRef;
        this.first = firstRef;
        this.second = secondRef;
    }

    // 触发点击动作（分发到对应业务方法）
    @Override
    public final void onClick(View view) {
        // 按类型分发动作
        switch (kind) {
            case 0:
                // 类型 0：垃圾项子选项点击，转发给父列表点击监听器
                SpeedUpResultAdapter.ItemHolder holder0 = (SpeedUpResultAdapter.ItemHolder) first;
                JunkResultWrapper wrap0 = (JunkResultWrapper) second;
                OnItemClickListener<JunkResultWrapper> l0 = holder0.onItemClickListener;
                // With no listener on the holder, the click is dropped; otherwise the position
                // passed is the one at the moment of the click.
                if (l0 != null) {
                    l0.onItemClick(view, wrap0, holder0.getAdapterPosition());
                }
                break;

            case 1:
                // 类型 1：白名单安装包列表项点击
                WhiteListInstallPackageAdapter.handleItemClick(
                        (WhiteListInstallPackageAdapter) first,
                        (AppInfoBean) second,
                        view
                );
                break;

            default:
                StickerBSFragment.StickerAdapter.ViewHolder.handleItemClick(
                        (StickerBSFragment) first,
                        (StickerBSFragment.StickerAdapter.ViewHolder) second,
                        view
                );
                break;
        }
    }
}
