/*
 * Follows the second Lottie animation started by AnimEndListener on API 24 and up. Its start
 * reports the clean start, and its end asks the clean listener's activity to show the finish view;
 * each happens only when a clean listener is set.
 */
package app.clean.anim;

import android.animation.Animator;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;

public class DetailFinishListener implements Animator.AnimatorListener {
    public final NotityCleanAnimView view;

    public DetailFinishListener(NotityCleanAnimView view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {

        if (view.cleanListener != null){
            view.cleanListener.onCleanStart();
        }

    }

    @Override
    public void onAnimationEnd(Animator animation) {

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
