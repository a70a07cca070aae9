/*
 * Routes clicks from several screens through one View.OnClickListener. The creator passes a target
 * object and a type number. onClick casts the target to the class that type expects, then either
 * runs a small action inline or passes the view to a static handler on that class. Types 0, 2 and
 * 7 dismiss a dialog, 3 toggles part of a list item, and 9 steps the floating image service back
 * one image.
 */
package ui.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.widget.CleanedAnimView;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;
import com.solroto.clean.ui.viruskill.fragment.VirusScanResultFragment;
import com.solroto.magic.lib.opengl.ui.OpenGlCameraActivity;

import java.util.Objects;

import app.dialog2.MemoryFullDialog;

import app.util2.AppUtils;

// Shared click listener; the type selects which target's handler runs.
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the case in onClick; any value outside 0 to 10 falls to the default case, which
     * treats the target as an OpenGlCameraActivity.
     */
    public final int type;
    /**
     * Must be an instance of the class the chosen case casts to; a mismatch is not caught at
     * construction but throws ClassCastException on the first click.
     */
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Continue-browsing path of ExitAdDialog: only the dialog closes, whereas type 0
                // of DispatchClickListener also finishes the host activity.
                Dialog dialog = (ExitAdDialog) this.target;
                AppUtils.checkNotNullParam(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 1:
                // BatteryInfoFragment's back button: its host goes back, as in handleBackClick.
                FragmentActivity host = ((Fragment) this.target).getActivity();
                if (host != null) host.onBackPressed();
                return;
            case 2:
                // Here the target is the AlertDialog itself, not a fragment.
                // The permission dialog's cancel button.
                ((AlertDialog) this.target).dismiss();
                return;
            case 3: {
                // Toggle the holder's expandable section
                LinearLayout layout = ((SpeedUpResultAdapter.ItemHolder) this.target).expandLayout;
                // A layout at any visibility other than 8 becomes 8, and one at 8 becomes 0, so
                // repeated clicks alternate between the two.
                layout.setVisibility(layout.getVisibility() != 8 ? 8 : 0);
                return;
            }
            case 4:
                NewCleanFinishPlusActivity.onViewClick((NewCleanFinishPlusActivity) this.target, view);
                return;
            case 5:
                CleanMusicManageActivity.initViewLambda2((CleanMusicManageActivity) this.target, view);
                return;
            case 6:
                ImageActivity.initViewLambda3((ImageActivity) this.target, view);
                return;
            case 7: {
                DialogFragment fragment = (MemoryFullDialog) this.target;
                // Allowing state loss lets the dismissal go through even after the host has saved
                // its instance state, where a plain dismiss would throw.
                fragment.dismissAllowingStateLoss();
                return;
            }
            case 8: {
                CleanedAnimView animView = (CleanedAnimView) this.target;
                Objects.requireNonNull(animView);
                return;
            }
            case 9: {
                // Show the previous image, stopping at the first one
                FloatingImageDisplayService service = (FloatingImageDisplayService) this.target;
                // The index is decremented and stored first, then clamped: at index 0 a click
                // stores -1, resets it to 0 and changes no image; at index 3 it shows
                // imageResIds[2] sized by imageWidths[2] and imageHeights[2].
                int index = service.currentIndex - 1;
                service.currentIndex = index;
                if (index < 0) {
                    service.currentIndex = 0;
                } else {
                    service.imageView.setImageResource(FloatingImageDisplayService.imageResIds[index]);
                    ImageView imageView = service.imageView;
                    int[] widths = FloatingImageDisplayService.imageWidths;
                    int current = service.currentIndex;
                    service.setImageSize(imageView, widths[current], FloatingImageDisplayService.imageHeights[current]);
                }
                return;
            }
            case 10:
                VirusScanResultFragment.onViewClick((VirusScanResultFragment) this.target, view);
                return;
            default:
                OpenGlCameraActivity.onCreateLambda0((OpenGlCameraActivity) this.target, view);
                return;
        }
    }
}
