/*
 * Animator listener that runs the finish callback held by the given CleanAnimView when the
 * animation ends; start, cancel and repeat do nothing.
 */
package app.screen;

import android.animation.Animator;

import com.solroto.clean.ui.main.widget.CleanAnimView;

import app.activity.AnimFinishCallback;

/**
 * Listens to the second-stage Lottie animation and tells the finish callback when it ends.
 */
public class GuideLottieListener implements Animator.AnimatorListener {

    public final CleanAnimView animView;

    public GuideLottieListener(CleanAnimView animView) {
        this.animView = animView;
    }

    @Override
    public void onAnimationStart(Animator animator) { }

    @Override
    public void onAnimationEnd(Animator animator) {
        // The callback is read when the animation ends, not in the constructor, so one set later
        // still runs; if none is set, nothing runs.
        AnimFinishCallback callback = animView.finishCallback;
        if (callback != null) {
            callback.execute();
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) { }

    @Override
    public void onAnimationRepeat(Animator animator) { }
}
