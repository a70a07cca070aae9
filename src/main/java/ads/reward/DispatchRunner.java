/*
 * A Runnable that picks one of five actions by kind and applies it to target. Target must have the
 * type that the chosen case casts to, or run() throws ClassCastException.
 */
package ads.reward;

import android.view.View;

import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityMeasureFragment;
import com.solroto.magic.lib.video.RecordVideoActivity;

import securityscan.ScanCallbacks;

public final class DispatchRunner implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunner(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 passes a reward video load to the owning wrapper's listener, if one is
                // set.
                if (((RewardVideoListener) target).wrapper.listener != null) {
                    ((RewardVideoListener) target).wrapper.listener.onAdLoaded();
                }
                break;
            case 1:
                // Kinds 1 to 3 each hand target to that class's static runPendingTask.
                AutomaticVirusActivity.runPendingTask((AutomaticVirusActivity) target);
                break;
            case 2:
                PhoneCoolingActivity.runPendingTask((PhoneCoolingActivity) target);
                break;
            case 3:
                WiFiSecurityMeasureFragment.runPendingTask((ScanCallbacks) target);
                break;
            default:
                // Any kind above 3 hides the recording time label and then cancels the video timer
                // if it exists.
                RecordVideoActivity.access$getBinding((RecordVideoActivity) target).recordTimeTextView.setVisibility(View.GONE);
                if (null != ((RecordVideoActivity)target).videoTimer) {
                    ((RecordVideoActivity)target).videoTimer.cancel();
                }
                break;
        }
    }
}
