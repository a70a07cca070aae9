/*
 * Listens to the count-down animation of a NotityCleanAnimView and picks what follows it by API
 * level. Below API 24 it reports the clean start when the animation begins and shows the finish
 * view as soon as it ends. From API 24 on it hides the size, unit, icon and tip views, reveals the
 * finish layout and plays a second Lottie animation, whose DetailFinishListener takes over both
 * callbacks.
 */
package app.clean.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Build;
import android.view.View;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;

public class AnimEndListener implements Animator.AnimatorListener {
    public final NotityCleanAnimView view;
    public final AnimatorSet set;

    public AnimEndListener(NotityCleanAnimView view, AnimatorSet set) {
        this.view = view;
        this.set = set;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // On API 24 and up, onCleanStart fires instead when the Lottie animation starts, so it is
        // called once on either path.
        if (Build.VERSION.SDK_INT < 24) {
            if (view.cleanListener != null){
                view.cleanListener.onCleanStart();
            }
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Ends the scan animator set handed in by CleanCountAnimListener, when there is one,
        // before the views change.
        if (set != null){
            set.end();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            view.sizeTextView.setVisibility(View.GONE);
            view.unitTextView.setVisibility(View.GONE);
            view.scanIconView.setVisibility(View.GONE);
            view.tipTextView.setVisibility(View.GONE);
            view.finishLayout.setVisibility(View.VISIBLE);
            view.lottieView.setAnimation("anim/yindao2.json");
            view.lottieView.setImageAssetsFolder("anim/game_yindao2");
            view.lottieView.playAnimation();
            view.lottieView.addAnimatorListener(new DetailFinishListener(view));
            // Returning skips the direct finish call, because DetailFinishListener shows the
            // finish view when the Lottie animation ends.
            return;
        }
        if (view.cleanListener != null){
            view.cleanListener.activity.showCleanFinishView();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
