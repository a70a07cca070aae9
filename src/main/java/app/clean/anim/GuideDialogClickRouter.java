/*
 * Routes back, close and tool clicks for guide, scan, file and editor screens through one listener
 * class that holds a target and an int type. Types 0 to 10 mostly forward to static handlers on
 * the target's class or dismiss a dialog. Type 11 tears down the floating image window. Every
 * other type treats the target as an EditorItem and removes its view from the photo editor. As in
 * the other routers, the target is cast only at click time, so its class must match the type.
 */
package app.clean.anim;

import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;

import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.clean.fragment.HomeDeviceInfoFragment;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.main.activity.FileHomeActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.softwarecheck.fragment.SoftCheckStartFragment;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;

import app.dialog2.ConfirmDialogFragment;
import editor.EditorBinding;
import photoeditor.EditorItem;
import photoeditor.EditorViewState;
import photoeditor.OnPhotoEditorListener;

/** Shared click listener; {@code type} selects which target handles the click. */
public final class GuideDialogClickRouter implements View.OnClickListener {

   private final int type;
   private final Object target;

   public GuideDialogClickRouter(Object target, int type) {
      this.type = type;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch (type) {
         case 0:
            NotifyCleanGuideActivity.onBackClick((NotifyCleanGuideActivity) target, view);
            return;
         case 1:
            AutomaticVirusActivity.onViewClick((AutomaticVirusActivity) target, view);
            return;
         case 2:
            HomeDeviceInfoFragment.onViewClick((HomeDeviceInfoFragment) target, view);
            return;
         case 3:
            NewPlusCleanMainFragment.onToolClick((NewPlusCleanMainFragment) target, view);
            return;
         case 4:
            ScanFragment.onBackClick((ScanFragment) target, view);
            return;
         case 5:
            FileHomeActivity.onViewClick((FileHomeActivity) target, view);
            return;
         case 6:
            PhoneCleanActivity.onViewClick((PhoneCleanActivity) target, view);
            return;
         case 7:
            PhoneSuperPowerActivity.onBackClick((PhoneSuperPowerActivity) target, view);
            return;
         case 8:
            PreviewImageActivity.onSelectClick((PreviewImageActivity) target, view);
            return;
         case 9:
            {
               DialogFragment fragment = (ConfirmDialogFragment) target;
               // Dismisses allowing state loss, so a click that arrives after the host has saved
               // its state still closes the dialog instead of throwing.
               fragment.dismissAllowingStateLoss();
               return;
            }
         case 10:
            SoftCheckStartFragment.onBackClick((SoftCheckStartFragment) target, view);
            return;
         case 11:
            {
               // Hide every floating view and stop the service.
               FloatingImageDisplayService service = (FloatingImageDisplayService) target;
               service.displayImage.setVisibility(View.GONE);
               service.closeButton.setVisibility(View.GONE);
               service.showButton.setVisibility(View.GONE);
               // rootView is hidden as well, unlike the collapse path in ControlClickRouter, so
               // nothing of the window stays visible.
               service.rootView.setVisibility(View.GONE);
               // The service stops itself through an explicit Intent that names its own class.
               service.stopService(new Intent(service, FloatingImageDisplayService.class));
               return;
            }
         default:
            {
               // Remove the item's view from the editor and notify the listener.
               EditorItem item = (EditorItem) target;
               EditorBinding binding = item.binding;
               // An item that has no editor binding ignores the click.
               if (binding != null) {
                  View itemView = item.itemView;
                  // Removal runs only when the view state reports this view as added, so a view
                  // the state does not track is left alone.
                  if (binding.viewState.containsAddedView(itemView)) {
                     binding.editorView.removeView(itemView);
                     EditorViewState viewState = binding.viewState;
                     // The view is taken out of both the on-screen editor and the addedViews list,
                     // then handed to pushRedoView, so the displayed views and the tracked list
                     // change together.
                     viewState.addedViews.remove(itemView);
                     binding.viewState.pushRedoView(itemView);
                     OnPhotoEditorListener listener = binding.editorListener;
                     if (listener != null) {
                        // The count is read only after the view has been removed from addedViews
                        // and pushed for redo, so the listener sees the state after the removal.
                        listener.onRemoveViewListener(item.viewType, binding.viewState.getAddedViewsCount());
                     }
                  }
               }
               return;
            }
      }
   }
}
