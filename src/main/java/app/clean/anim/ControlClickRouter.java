/*
 * Routes clicks for a second set of screens, dialogs, adapters and widgets through one listener
 * class: the constructor stores a target and an int type, and onClick switches on the type. Each
 * branch casts the target and either forwards to a static handler on that class or changes
 * visibility, dismisses a dialog or calls a listener held on the target. Types 1 and 11
 * deliberately do nothing, and any type outside 0 to 16 falls to the camera fragment default. A
 * type that does not match its target's class fails with ClassCastException only when the click
 * arrives.
 */
package app.clean.anim;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.tool.qq.activity.QQCleanAudActivity;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.localpush.PopPushActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.adapter.CleanBigFileAdapter;
import com.solroto.clean.ui.securitycenter.view.SecurityFunctionBarView;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckStartFragment;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanFragment;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;
import com.solroto.clean.widget.CommonTitleLayout;
import com.solroto.magnifier.module.camera.CameraFragment;

import app.dialog2.VideoPlayDialog;

/** Shared click listener; {@code type} selects which target handles the click. */
public final class ControlClickRouter implements View.OnClickListener {

   /**
    * Chosen by the caller per view and never changed, so one instance always runs the same branch.
    */
   private final int type;
   private final Object target;

   public ControlClickRouter(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            NotifyCleanDetailActivity.onBackClick((NotifyCleanDetailActivity) target, view);
            return;
         case 1:
            // The notify clean animation view takes no action on this click.
            return;
         case 2:
            QQCleanAudActivity.onViewClick((QQCleanAudActivity) target, view);
            return;
         case 3:
            {
               // Toggle the detail layout between shown and gone.
               LinearLayout layout = ((ScanResultAdapter.ResultViewHolder) target).detailLayout;
               // Only GONE flips to VISIBLE; VISIBLE and INVISIBLE both become GONE, so a layout
               // that starts INVISIBLE needs two taps before it shows.
               layout.setVisibility(layout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
               return;
            }
         case 4:
            NewPlusCleanMainFragment.onCleanClick((NewPlusCleanMainFragment) target, view);
            return;
         case 5:
            ScanFragment.onCleanClick((ScanFragment) target, view);
            return;
         case 6:
            PopPushActivity.onViewClick((PopPushActivity) target, view);
            return;
         case 7:
            PhoneSuperPowerActivity.onPowerClick((PhoneSuperPowerActivity) target, view);
            return;
         case 8:
            PreviewImageActivity.onDeleteClick((PreviewImageActivity) target, view);
            return;
         case 9:
            // Here the target is a plain Dialog, passed to a static handler declared on
            // CleanBigFileAdapter rather than on the dialog's own class.
            CleanBigFileAdapter.onDialogClick((Dialog) target, view);
            return;
         case 10:
            {
               VideoPlayDialog dialog = (VideoPlayDialog) target;
               // The dialog is dismissed before the confirm callback runs, and the listener is
               // read from the dialog afterwards; a null listener just means the tap only closes
               // the dialog.
               dialog.dismissAllowingStateLoss();
               VideoPlayDialog.ConfirmListener listener = dialog.listener;
               if (listener != null) {
                  listener.onConfirm();
               }
               return;
            }
         case 11:
            // The clean animation view takes no action on this click.
            return;
         case 12:
            SecurityFunctionBarView.onViewClick((SecurityFunctionBarView) target, view);
            return;
         case 13:
            SoftCheckStartFragment.onStartClick((SoftCheckStartFragment) target, view);
            return;
         case 14:
            WiFiSecurityScanFragment.onViewClick((WiFiSecurityScanFragment) target, view);
            return;
         case 15:
            {
               // Collapse the floating window: hide image and close button, show the show button.
               FloatingImageDisplayService service = (FloatingImageDisplayService) target;
               service.displayImage.setVisibility(View.GONE);
               service.closeButton.setVisibility(View.GONE);
               // Together with ActivityClickRouter type 12 this forms a show/hide pair over the
               // same three views.
               service.showButton.setVisibility(View.VISIBLE);
               return;
            }
         case 16:
            {
               CommonTitleLayout layout = (CommonTitleLayout) target;
               // finishOnBack takes priority: when it is set, layout.context must be an Activity
               // for the cast, and the back listener is never called even if one is registered.
               if (layout.finishOnBack) {
                  ((Activity) layout.context).finish();
               } else {
                  // Without finishOnBack the click reaches only the registered listener; with none
                  // registered nothing happens.
                  CommonTitleLayout.OnBackClickListener listener = layout.backClickListener;
                  if (listener != null) {
                     listener.onBackClick();
                  }
               }
               return;
            }
         default:
            // Reached for any type above 16 or below 0, so the target must then be a
            // CameraFragment.
            CameraFragment.onViewClick((CameraFragment) target, view);
            return;
      }
   }
}
