/*
 * A Runnable that picks one of five actions by kind and applies it to target, cast to the type
 * that case needs. The actions cover reward video and generic ad events, starting an animator,
 * adding a scan row and stopping a recording display.
 */
package ads.reward;

import ad.core.BaseAd;

import android.animation.Animator;
import android.view.View;

import app.model3.ScanItem;
import app.model3.ScanState;

import com.solroto.clean.ui.toolbox.WiFiSecurityScanFragment;
import com.solroto.magic.lib.video.RecordVideoActivity;

public final class TaskRunner implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunner(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 reports a reward video price event with a fixed 0.0 to the wrapper's
                // listener.
                if (((RewardVideoListener) target).wrapper.listener != null) {
                    ((RewardVideoListener) target).wrapper.listener.onAdPriceReceived(0.0);
                }
                break;
            case 1:
                // Kind 1 accepts any BaseAd subclass, so one runnable can report a load for any
                // wrapper.
                if (((BaseAd) target).listener != null) {
                    ((BaseAd) target).listener.onAdLoaded();
                }
                break;
            case 2:
                ((Animator) target).start();
                break;
            case 3:
                ((WiFiSecurityScanFragment) target).addScanItem(new ScanItem(0, "===占位符2==", ScanState.EMPTY), true);
                break;
            default:
                // Any kind above 3 hides the recording time label and then cancels the video timer
                // if it exists, the same as DispatchRunner's default.
                RecordVideoActivity.access$getBinding((RecordVideoActivity) target).recordTimeTextView.setVisibility(View.GONE);
                if (null != ((RecordVideoActivity) target).videoTimer) {
                    ((RecordVideoActivity) target).videoTimer.cancel();
                }
                break;
        }
    }
}
