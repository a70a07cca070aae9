/*
 * When the watched animation ends, stops the given animator set. On Android N and later it then
 * switches the view from its first stage to its second and starts a Lottie guide animation; on
 * older versions it runs the view's finish callback.
 */
package app.screen;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Build;
import android.view.View;

import com.solroto.clean.ui.main.widget.CleanAnimView;

import app.activity.AnimFinishCallback;

public class AnimEndListener implements Animator.AnimatorListener {
    
    public final CleanAnimView animView;
    public final AnimatorSet animatorSet;

    public AnimEndListener(CleanAnimView animView, AnimatorSet animatorSet) {
        this.animView = animView;
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationStart(Animator animator) { }

    @Override
    public void onAnimationEnd(Animator animator) {
        if (animatorSet != null) {
            // end() moves the set's animations to their final values; a null set is skipped.
            animatorSet.end();
        }
        // The first-stage widgets are hidden and the second stage is shown before the new
        // animation is loaded and played.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            CleanAnimView v = animView;
            v.firstStageLayout.setVisibility(View.GONE);
            v.firstStageTitle.setVisibility(View.GONE);
            v.firstStageIcon.setVisibility(View.GONE);
            v.firstStageTip.setVisibility(View.GONE);
            v.secondStageLayout.setVisibility(View.VISIBLE);

            v.lottieView.setAnimation("anim/yindao2.json");
            v.lottieView.setImageAssetsFolder("anim/game_yindao2");
            v.lottieView.playAnimation();
            // GuideLottieListener receives the same view, which lets it react when the guide
            // animation changes state.
            v.lottieView.addAnimatorListener(new GuideLottieListener(v));
        } else {
            // Below N no second stage is shown, and with no callback set nothing further happens.
            AnimFinishCallback actionCallback = animView.finishCallback;
            if (actionCallback != null) {
                actionCallback.execute();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) { }

    @Override
    public void onAnimationRepeat(Animator animator) { }
}
