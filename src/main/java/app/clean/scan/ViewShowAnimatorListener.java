/*
 * Makes the held view visible when the animation starts, so a hidden view appears with the first
 * frame; only the view argument is kept.
 */
package app.clean.scan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewShowAnimatorListener extends AnimatorListenerAdapter {
    public final View view;

    public ViewShowAnimatorListener(PhoneThinPresenter phoneThinPresenter, View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
    }
}
