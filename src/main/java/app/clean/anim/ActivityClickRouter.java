/*
 * Routes clicks from many screens through one listener class: each instance pairs a target object
 * with an int type, and onClick switches on that type. Each branch casts the target and either
 * forwards the click to a static handler on the target's class or acts on the target's fields
 * directly. The cast happens only when the click arrives, so a type that does not match its target
 * fails with ClassCastException at that point. Instances hold no mutable state, so one instance
 * can serve every click on a view.
 */
package app.clean.anim;

import android.app.DialogFragment;
import android.view.View;

import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.ui.battery.fragment.BatteryInfoFragment;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedAddActivity;
import com.solroto.clean.ui.main.fragment.WXImgChatFragment;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.solroto.clean.ui.securitycenter.LorviBexFragment;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;
import com.solroto.magic.lib.opengl.ui.OpenGlCameraActivity;

import app.dialog2.VideoPlayDialog;

/** Shared click listener; {@code type} selects which target handles the click. */
public final class ActivityClickRouter implements View.OnClickListener {

   /**
    * Fixed at construction; values 0 to 12 have their own branch, and every other value, including
    * negatives, goes to the camera default.
    */
   private final int type;
   /**
    * Held as Object and cast inside each branch, so its class must be the one its type expects.
    */
   private final Object target;

   public ActivityClickRouter(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            NotifyCleanDetailActivity.onCleanButtonClick((NotifyCleanDetailActivity) target, view);
            return;
         case 1:
            {
               // A null listener makes the click a no-op rather than an error; type 10 follows the
               // same pattern for CleanAnimView.
               NotityCleanAnimView.OnAnimClickListener listener = ((NotityCleanAnimView) target).animClickListener;
               if (listener != null) {
                  listener.onClick();
               }
               return;
            }
         case 2:
            BatteryInfoFragment.onViewClick((BatteryInfoFragment) target, view);
            return;
         case 3:
            NewPlusCleanMainFragment.onScanClick((NewPlusCleanMainFragment) target, view);
            return;
         case 4:
            ScanFragment.onStopScanClick((ScanFragment) target, view);
            return;
         case 5:
            CleanVideoManageActivity.onViewClick((CleanVideoManageActivity) target, view);
            return;
         case 6:
            PreviewImageActivity.onBackClick((PreviewImageActivity) target, view);
            return;
         case 7:
            WhiteListSpeedAddActivity.onViewClick((WhiteListSpeedAddActivity) target, view);
            return;
         case 8:
            WXImgChatFragment.onViewClick((WXImgChatFragment) target, view);
            return;
         case 9:
            {
               DialogFragment fragment = (VideoPlayDialog) target;
               // dismissAllowingStateLoss still closes the dialog after the host has saved its
               // state, where a plain dismiss would throw.
               fragment.dismissAllowingStateLoss();
               return;
            }
         case 10:
            {
               CleanAnimView.OnAnimClickListener listener = ((CleanAnimView) target).animClickListener;
               if (listener != null) {
                  listener.onClick();
               }
               return;
            }
         case 11:
            LorviBexFragment.onViewClick((LorviBexFragment) target, view);
            return;
         case 12:
            {
               // Expand the floating window: show image and close button, hide the show button.
               FloatingImageDisplayService service = (FloatingImageDisplayService) target;
               service.displayImage.setVisibility(View.VISIBLE);
               service.closeButton.setVisibility(View.VISIBLE);
               // INVISIBLE keeps the show button's space in the layout; ControlClickRouter type 15
               // undoes this by using GONE for the views it hides.
               service.showButton.setVisibility(View.INVISIBLE);
               return;
            }
         default:
            // Reached for any type above 12 or below 0, so an unexpected type shows up here as a
            // cast failure unless the target is the camera activity.
            OpenGlCameraActivity.onViewClick((OpenGlCameraActivity) target, view);
            return;
      }
   }
}
