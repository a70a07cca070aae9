/*
 * Routes one click to one of six handlers, chosen by the kind fixed at construction. The two
 * Object fields carry whatever that handler needs, and onClick casts them to the types its branch
 * expects. Each creator must therefore pair the kind with matching objects, or the cast throws
 * ClassCastException at click time. Kinds 0 and 1 act inline, and the rest forward to static
 * handlers on adapters and activities. DialogHelper creates one with kind 1 for a dialog's confirm
 * button.
 */
package app.click2;

import android.app.AlertDialog;
import android.view.View;

import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter;
import com.solroto.clean.ui.main.activity.FileHomeActivity;
import com.solroto.clean.ui.main.adapter.CleanVideoManageAdapter;
import com.solroto.clean.ui.main.bean.VideoInfoBean;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;
import com.solroto.magic.lib.photo.ui.ColorPickerAdapter;

import java.util.List;

import app.callback2.ConfirmCallback;

import app.clean.util.OnItemClickListener;

import kotlin.jvm.internal.Ref;

// 适配器回调监听器
public final class ActionClickListener implements View.OnClickListener {
    // 绑定后的数据容器
    public final Object first;
    // 额外参数（按索引区分）
    public final Object second;
    // 功能索引
    public final int kind;

    /**
     * Stores the arguments as given; nothing is checked until a click arrives.
     */
    public ActionClickListener(Object firstRef, Object secondRef, int kindRef) {
        this.first = firstRef;
        this.second = secondRef;
        this.kind = kindRef;
    }

    // 触发点击动作（分发到对应业务方法）
    @Override
    public final void onClick(View view) {
        // 按类型分发动作
        switch (kind) {
            case 0:
                // 类型 0：垃圾项子选项点击，转发给父列表点击监听器
                ScanResultAdapter.ChildHolder holder0 = (ScanResultAdapter.ChildHolder) first;
                JunkResultWrapper wrap0 = (JunkResultWrapper) second;
                OnItemClickListener<JunkResultWrapper> l0 = holder0.onItemClickListener;
                if (l0 != null) {
                    // The position is read at click time, so it reflects the holder's current
                    // adapter slot; it can be NO_POSITION (-1) during a pending layout.
                    l0.onItemClick(view, wrap0, holder0.getAdapterPosition());
                }
                break;

            case 1:
                // 类型 1：关闭弹窗并回调确认
                AlertDialog dialog = (AlertDialog) first;
                ConfirmCallback callback = (ConfirmCallback) second;
                // The dialog is dismissed before onConfirm runs, so the callback always sees it
                // already closed.
                dialog.dismiss();
                callback.onConfirm();
                break;

            case 2:
                // 类型 2：文件首页点击
                FileHomeActivity.handleItemClick(
                        (FileHomeActivity) first,
                        (List) second,
                        view
                );
                break;

            case 3:
                // 类型 3：视频管理列表项点击
                CleanVideoManageAdapter.handleItemClick(
                        (CleanVideoManageAdapter) first,
                        (VideoInfoBean) second,
                        view
                );
                break;

            case 4:
                VirusKillOverallActivity.onSecondaryClick(
                        (Ref.ObjectRef) first,
                        (VirusKillOverallActivity) second,
                        view
                );
                break;

            // Any kind other than 0 to 4, including negative values, lands here; for example, kind
            // 5 or -1 goes to the color picker handler.
            default:
                ColorPickerAdapter.ViewHolder.handleItemClick(
                        (ColorPickerAdapter) first,
                        (ColorPickerAdapter.ViewHolder) second,
                        view
                );
                break;
        }
    }
}
