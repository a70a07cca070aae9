/*
 * A Runnable that selects one of seven actions by kind and runs it against target, which must
 * match the cast used in that case. These include reward video failure reporting, event dispatch,
 * GIF scan results, two animation starts, finishing a camera scan and showing a recording label.
 */
package ads.reward;

import ad.core.AdFailure;

import android.app.Activity;
import android.view.View;

import app.clean.anim.CleanCountAnimListener;
import app.lifecycle.PrefsProvider;
import cleanmain.CleanAnimHolder;

import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.CameraScanFragment;
import com.solroto.magic.lib.video.RecordVideoActivity;

import events.EventDispatcher;

import app.clean.util.AppContextHolder;

public final class MultiTaskRunner implements Runnable {

    public final int kind;
    public final Object target;

    public MultiTaskRunner(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 turns a video download failure into an AdFailure with code -1 and a fixed
                // message, passed to the wrapper's listener if it is set.
                if (((RewardVideoListener) target).wrapper.listener != null) {
                    ((RewardVideoListener) target).wrapper.listener.onAdFailed(new AdFailure(-1, "onVideoDownloadFailed"));
                }
                break;
            case 1:
                EventDispatcher.dispatch((EventDispatcher) target);
                break;
            case 2:
                GifShowActivity.invokeScanResult((GifShowActivity) target);
                break;
            case 3: {
                NotityCleanAnimView view = ((CleanCountAnimListener) target).animView;
                // Kinds 3 and 4 run the same animation with the same asset folder, one on a
                // NotityCleanAnimView and one on a CleanAnimView.
                view.animationView.setAnimation("anim/data2.json");
                // The image asset folder is set before playAnimation so the animation's images are
                // found when it starts.
                view.animationView.setImageAssetsFolder("anim/super_power_saving");
                view.animationView.playAnimation();
                break;
            }
            case 4: {
                CleanAnimView view = ((CleanAnimHolder) target).animView;
                view.animationView.setAnimation("anim/data2.json");
                view.animationView.setImageAssetsFolder("anim/super_power_saving");
                view.animationView.playAnimation();
                break;
            }
            case 5: {
                CameraScanFragment fragment = (CameraScanFragment) target;
                // Skipped when the host activity is gone or already finishing, so no timestamp is
                // saved and no page starts.
                if (fragment.mActivity != null && !fragment.mActivity.isFinishing()) {
                    // Remember when the camera scan last ran, then open the result page
                    PrefsProvider.getPreferences(AppContextHolder.getContext(), "key_caches_files").edit()
                            .putLong("save_camera_scan_detection_time", System.currentTimeMillis()).apply();
                    NewCleanSecurityFinishPlusActivity.Companion.start(fragment.mActivity, 108, true);
                    // Finishing the host after starting the result page takes the scan screen out
                    // of the back stack.
                    Activity activity = fragment.mActivity;
                    if (activity != null) {
                        activity.finish();
                    }
                }
                break;
            }
            default:
                // Any kind above 5 shows the recording time label, the opposite of the hiding done
                // by the default cases of DispatchRunner and TaskRunner.
                RecordVideoActivity.access$getBinding((RecordVideoActivity) target).recordTimeTextView.setVisibility(View.VISIBLE);
                break;
        }
    }
}
