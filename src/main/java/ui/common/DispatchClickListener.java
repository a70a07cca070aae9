/*
 * Routes clicks through one View.OnClickListener in the same way as ActionClickListener, but with
 * its own numbering from 0 to 16 plus a default. Most types pass the clicked view to a static
 * handler on the target's class. The rest act inline: type 0 closes the exit dialog and finishes
 * its host, 11 dismisses a Dialog, 12 relays a finished clean animation, 13 and the default go
 * back, and 14 steps the floating image service forward. ExitAdDialog uses type 0 for its
 * confirm-exit button.
 */
package ui.common;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.solroto.clean.tool.qq.activity.QQCleanFileActivity;
import com.solroto.clean.tool.wechat.activity.WechatClean2ResultActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;
import com.solroto.clean.ui.accountdetection.fragment.AccountDetectionFragment;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.clean.fragment.ScanResultFragment;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.fragment.QQImgFragment;
import com.solroto.clean.ui.main.widget.CleanedAnimView;
import com.solroto.clean.ui.usercenter.service.FloatingImageDisplayService;
import com.solroto.clean.ui.viruskill.fragment.VirusScanResultFragment;
import com.solroto.magic.lib.photo.ui.TextEditorDialogFragment;
import com.solroto.magnifier.module.sos.SosActivity;

import app.util2.AppUtils;

// Shared click listener; the type selects which target's handler runs.
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Chooses the case; values outside 0 to 16 reach the default case, which casts the target to
     * SosActivity.
     */
    public final int type;
    /**
     * The object acted on; its runtime class must match the cast in the chosen case, which is
     * checked only when a click arrives.
     */
    public final Object target;

    public DispatchClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                // Confirm-exit path: the dialog is dismissed, then the Activity stored in
                // ExitAdDialog.context is finished, so the user leaves that screen as well.
                ExitAdDialog exitAdDialog = (ExitAdDialog) this.target;
                AppUtils.checkNotNullParam(exitAdDialog, "this$0");
                exitAdDialog.dismiss();
                exitAdDialog.context.finish();
                return;
            }
            case 1:
                QQCleanFileActivity.onViewClick((QQCleanFileActivity) this.target, view);
                return;
            case 2:
                WechatCleanFileActivity.onCreateLambda4((WechatCleanFileActivity) this.target, view);
                return;
            case 3:
                AccountDetectionFragment.onViewClick((AccountDetectionFragment) this.target, view);
                return;
            case 4:
                AutomaticVirusActivity.onViewClick((AutomaticVirusActivity) this.target, view);
                return;
            case 5:
                NewPlusCleanMainFragment.onViewClick((NewPlusCleanMainFragment) this.target, view);
                return;
            case 6:
                ScanResultFragment.onViewClick((ScanResultFragment) this.target, view);
                return;
            case 7:
                NewCleanFinishPlusActivity.onViewClick((NewCleanFinishPlusActivity) this.target, view);
                return;
            case 8:
                CleanInstallPackageActivity.onCreateLambda0((CleanInstallPackageActivity) this.target, view);
                return;
            case 9:
                ImageActivity.initViewLambda2((ImageActivity) this.target, view);
                return;
            case 10:
                QQImgFragment.onResumeLambda0((QQImgFragment) this.target, view);
                return;
            case 11:
                ((Dialog) this.target).dismiss();
                return;
            case 12: {
                // Does nothing until a listener is set. The listener must be a
                // WechatClean2ResultActivity, or the cast throws.
                CleanedAnimView.CleanAnimListener animListener = ((CleanedAnimView) this.target).listener;
                if (animListener != null) {
                    WechatClean2ResultActivity.onCleanAnimFinished((WechatClean2ResultActivity) animListener);
                }
                return;
            }
            case 13:
                // PayEnvironmentFragment's back button, as in its handleBackClick.
                FragmentActivity host = ((Fragment) this.target).getActivity();
                if (host != null) host.onBackPressed();
                return;
            case 14: {
                // Show the next image unless the last one is already shown
                FloatingImageDisplayService service = (FloatingImageDisplayService) this.target;
                // Moves only when not already on the last index; with three images, index 1
                // becomes 2 and shows imageResIds[2], while index 2 leaves everything unchanged.
                int index = service.currentIndex;
                int[] resIds = FloatingImageDisplayService.imageResIds;
                if (index != resIds.length - 1) {
                    index++;
                    service.currentIndex = index;
                    // Reached only when the stored index was already past the end, or the array is
                    // empty (length minus one is -1, so 0 becomes 1 and is stepped back to 0); the
                    // step is undone and no image is set.
                    if (index > resIds.length - 1) {
                        index--;
                        service.currentIndex = index;
                    } else {
                        service.imageView.setImageResource(resIds[index]);
                        ImageView imageView = service.imageView;
                        int[] widths = FloatingImageDisplayService.imageWidths;
                        int current = service.currentIndex;
                        // Width and height are read at the same index as the resource, so
                        // imageWidths and imageHeights must be at least as long as imageResIds.
                        service.setImageSize(imageView, widths[current], FloatingImageDisplayService.imageHeights[current]);
                    }
                }
                return;
            }
            case 15:
                VirusScanResultFragment.onViewClick((VirusScanResultFragment) this.target, view);
                return;
            case 16:
                TextEditorDialogFragment.onViewCreatedLambda2((TextEditorDialogFragment) this.target, view);
                return;
            default: {
                ComponentActivity activity = (SosActivity) this.target;
                // The target is checked through AppUtils before onBackPressed is called on the
                // SosActivity.
                AppUtils.checkNotNullParam(activity, "this$0");
                activity.onBackPressed();
                return;
            }
        }
    }
}
