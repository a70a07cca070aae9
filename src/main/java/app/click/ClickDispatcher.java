/*
 * Routes a view click to one of several screens or dialogs, chosen by an integer type fixed at
 * construction. The target is kept as a plain Object and cast in onClick to the class that the
 * type implies. Most types forward to a static onViewClick-style handler on that class, passing
 * the target and the clicked view. Types 8, 15 and the default case carry their own small handling
 * inline.
 */
package app.click;

import android.app.Activity;
import android.view.View;

import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.clean.fragment.HomeDeviceInfoFragment;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.clean.fragment.ScanResultFragment;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityMeasureFragment;
import com.solroto.clean.ui.toolbox.WifiSecurityResultFragment;
import com.solroto.clean.ui.usercenter.activity.PermissionActivity;
import com.solroto.clean.ui.viruskill.fragment.NewVirusScanFragment;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

import app.dialog2.StyledConfirmDialogFragment;

import app.util2.AppUtils;

public final class ClickDispatcher implements View.OnClickListener {

    /**
     * Selects the branch in onClick, and so the class the target must be; it is never changed
     * after construction.
     */
    public final int type;
    /**
     * The screen or dialog that receives the click; its runtime class must match the type, or the
     * cast in onClick throws ClassCastException.
     */
    public final Object target;

    public ClickDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Handles each click independently and keeps no state between clicks, so one instance can be
     * reused for repeated taps.
     */
    public final void onClick(View view) {

        switch (this.type) {
            case 0:
                AutomaticVirusActivity.onViewClick((AutomaticVirusActivity) this.target, view);
                break;
            case 1:
                HomeDeviceInfoFragment.onViewClick((HomeDeviceInfoFragment) this.target, view);
                break;
            case 2:
                NewPlusCleanMainFragment.onViewClick((NewPlusCleanMainFragment) this.target, view);
                break;
            case 3:
                ScanResultFragment.onViewClick((ScanResultFragment) this.target, view);
                break;
            case 4:
                NewCleanFinishPlusActivity.onViewClick((NewCleanFinishPlusActivity) this.target, view);
                break;
            case 5:
                ImageActivity.onViewClick((ImageActivity) this.target, view);
                break;
            case 6:
                PhoneCleanActivity.onViewClick((PhoneCleanActivity) this.target, view);
                break;
            case 7:
                WXImgCameraFragment.onViewClick((WXImgCameraFragment) this.target, view);
                break;
            case 8:
                // Closes the dialog first, using the state-loss-tolerant dismiss so this still
                // works after the host has saved its state. It then calls the dialog's confirm
                // listener if one was set; a null listener means the click only dismisses.
                StyledConfirmDialogFragment dialog = (StyledConfirmDialogFragment) this.target;
                int i = StyledConfirmDialogFragment.STYLE_NORMAL;
                dialog.dismissAllowingStateLoss();
                StyledConfirmDialogFragment.StyledConfirmListener listener = dialog.listener;
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
            case 9:
                NewCleanSecurityFinishPlusActivity.onViewClick((NewCleanSecurityFinishPlusActivity) this.target, view);
                break;
            case 10:
                WiFiSecurityMeasureFragment.onViewClick((WiFiSecurityMeasureFragment) this.target, view);
                break;
            case 11:
                WifiSecurityResultFragment.onNetSpeedClick((WifiSecurityResultFragment) this.target, view);
                break;
            case 12:
                PermissionActivity.onViewClick((PermissionActivity) this.target, view);
                break;
            case 13:
                NewVirusScanFragment.onViewClick((NewVirusScanFragment) this.target, view);
                break;
            case 14:
                com.solroto.magic.lib.opengl.ui.OpenGlCameraActivity.onViewClick(
                        (com.solroto.magic.lib.opengl.ui.OpenGlCameraActivity) this.target, view);
                break;
            case 15:
                // Any Activity works here, because only onBackPressed is called after the null
                // check on the target.
                Activity activity = (Activity) this.target;
                AppUtils.checkNotNullParam(activity, "$this_springToolbar");
                activity.onBackPressed();
                break;
            default:
                // Every type outside 0 to 15 lands here and treats the target as a
                // PrivacySettingsActivity, going back from it after the null check.
                PrivacySettingsActivity settingsActivity = (PrivacySettingsActivity) this.target;
                AppUtils.checkNotNullParam(settingsActivity, "this$0");
                settingsActivity.onBackPressed();
                break;
        }
    }
}
