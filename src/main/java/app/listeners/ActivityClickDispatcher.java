/*
 * Serves many screens with one listener class. Each instance fixes a target and an index when it
 * is built. onClick casts the target to the type that matches the index and forwards the click, so
 * a target of the wrong type throws ClassCastException only when the click happens. Any index from
 * 13 up, or below 0, falls through to PermissionActivity.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.solroto.base.stateful.StatefulActivity;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.accwidget.AccDesktopCleanFinishActivity;
import com.solroto.clean.ui.battery.fragment.BatteryOptimizeFragment;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.clean.fragment.HomeDeviceInfoFragment;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.main.adapter.QuestionReportImgAdapter;
import com.solroto.clean.ui.securitycenter.view.LorviBexFunctionGridView;
import com.solroto.clean.ui.securitycenter.view.LorviBexRecommendBarView;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckingFragment;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;

import app.dialog2.ConfirmDialogFragment;

/**
 * 按索引将点击事件分派给对应目标的处理方法。
 */
public final class ActivityClickDispatcher implements View.OnClickListener {
    /**
     * The object the handler acts on. Its runtime type must match the case selected by index,
     * because onClick casts it without checking.
     */
    public final Object target;

    /**
     * Selects the handler. Values 0 to 12 choose specific cases, and every other value goes to the
     * default branch.
     */
    public final int index;

    public ActivityClickDispatcher(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (index) {
            case 0:
                StatefulActivity.handleClick((StatefulActivity) target, v);
                return;
            case 1:
                NotifyCleanGuideActivity.onDialogClick((AlertDialog) target, v);
                return;
            case 2:
                AccDesktopCleanFinishActivity.handleClick((AccDesktopCleanFinishActivity) target, v);
                return;
            case 3:
                BatteryOptimizeFragment.handleBackClick((BatteryOptimizeFragment) target, v);
                return;
            case 4:
                SpeedUpResultActivity.handleClick((SpeedUpResultActivity) target, v);
                return;
            case 5:
                HomeDeviceInfoFragment.handleClick((HomeDeviceInfoFragment) target, v);
                return;
            case 6:
                ScanFragment.handleClick((ScanFragment) target, v);
                return;
            case 7:
                PhoneCleanActivity.handleClick((PhoneCleanActivity) target, v);
                return;
            case 8:
                PhoneSuperPowerActivity.handleClick((PhoneSuperPowerActivity) target, v);
                return;
            case 9:
                QuestionReportImgAdapter.handleClick((QuestionReportImgAdapter) target, v);
                return;
            case 10:
                // The dialog is dismissed before the listener runs, so the confirm callback fires
                // even if the state is already saved, and a null listener just closes the dialog.
                ConfirmDialogFragment dialog = (ConfirmDialogFragment) target;
                dialog.dismissAllowingStateLoss();
                if (dialog.listener != null) {
                    dialog.listener.onConfirm();
                }
                return;
            case 11: {
                // The clicked view is not used. The listener gets the bound model's type, or null
                // when no model is set, and nothing happens without a listener.
                LorviBexRecommendBarView barView = (LorviBexRecommendBarView) target;
                LorviBexRecommendBarView.RecommendBarListener listener = barView.recommendClickListener;
                if (listener != null) {
                    LorviBexFunctionGridView.FunctionItem item = barView.model;
                    listener.onSelected(item == null ? null : item.type);
                }
                return;
            }
            case 12:
                SoftCheckingFragment.handleClick((SoftCheckingFragment) target, v);
                return;
            default:
                PermissionActivity.handleClick((PermissionActivity) target, v);
                return;
        }
    }
}
