/*
 * Animator listener that, once the animation ends, makes a relative layout and two further views
 * visible, in that order; the scanner argument is not stored. Until the end callback runs, these
 * views keep whatever visibility they had.
 */
package cleaner;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.RelativeLayout;

public class ShowViewsOnEndListener extends AnimatorListenerAdapter {

    public final RelativeLayout layout;
    public final View firstView;
    public final View secondView;

    public ShowViewsOnEndListener(CleanFileScanner cleanFileScanner, RelativeLayout rlScanProgress, View progressView, View waterView) {
        super();
        this.layout = rlScanProgress;
        this.firstView = progressView;
        this.secondView = waterView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        layout.setVisibility(View.VISIBLE);
        firstView.setVisibility(View.VISIBLE);
        secondView.setVisibility(View.VISIBLE);
    }
}
