/*
 * Dispatches clicks for a second set of screens, using the same pattern of a fixed target and
 * index, where onClick casts the target and forwards the click. Several cases call the
 * handleOtherClick variant on classes that ActivityClickDispatcher also serves. Any index outside
 * 0 to 10 goes to PermissionActivity.handleOtherClick.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.solroto.base.stateful.StatefulFragment;
import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.ui.accwidget.AccDesktopCleanFinishActivity;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.clean.fragment.HomeDeviceInfoFragment;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.SoftManageActivity;
import com.solroto.clean.ui.main.adapter.CleanExpandAdapter;
import com.solroto.clean.ui.toolbox.CameraScanFragment;
import com.solroto.clean.ui.toolbox.WifiSecurityResultFragment;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;

import app.dialog2.StyledConfirmDialogFragment;

/**
 * 按索引将点击事件分派给对应目标的处理方法。
 */
public final class FragmentClickDispatcher implements View.OnClickListener {
    /**
     * Must be an instance of the type that index selects, or the click throws ClassCastException.
     */
    public final Object target;

    public final int index;

    public FragmentClickDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                StatefulFragment.handleClick((StatefulFragment) target, v);
                return;
            case 1:
                WechatCleanAudActivity.handleClick((WechatCleanAudActivity) target, v);
                return;
            case 2:
                AccDesktopCleanFinishActivity.handleOtherClick((AccDesktopCleanFinishActivity) target, v);
                return;
            case 3:
                SpeedUpResultActivity.handleOtherClick((SpeedUpResultActivity) target, v);
                return;
            case 4:
                HomeDeviceInfoFragment.handleOtherClick((HomeDeviceInfoFragment) target, v);
                return;
            case 5:
                PhoneCleanActivity.handleOtherClick((PhoneCleanActivity) target, v);
                return;
            case 6:
                SoftManageActivity.handleClick((SoftManageActivity) target, v);
                return;
            case 7:
                // This target is a plain Dialog, not a screen class.
                CleanExpandAdapter.onDialogClick((Dialog) target, v);
                return;
            case 8:
                // Unlike the confirm case in ActivityClickDispatcher, this case only dismisses and
                // notifies no listener.
                StyledConfirmDialogFragment dialog = (StyledConfirmDialogFragment) target;
                dialog.dismissAllowingStateLoss();
                return;
            case 9:
                CameraScanFragment.handleClick((CameraScanFragment) target, v);
                return;
            case 10:
                WifiSecurityResultFragment.onBackClick((WifiSecurityResultFragment) target, v);
                return;
            default:
                PermissionActivity.handleOtherClick((PermissionActivity) target, v);
                return;
        }
    }
}
