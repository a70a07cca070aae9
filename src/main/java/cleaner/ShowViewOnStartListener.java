/*
 * Animator listener that makes one view visible as soon as the animation starts; the scanner
 * argument is not stored.
 */
package cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ShowViewOnStartListener extends AnimatorListenerAdapter {

    public final View view;

    public ShowViewOnStartListener(CleanFileScanner cleanFileScanner, View waterView) {
        super();
        this.view = waterView;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        // 0 is the value of View.VISIBLE.
        view.setVisibility(0);
    }
}
