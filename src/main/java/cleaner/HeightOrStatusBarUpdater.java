/*
 * Animator listener that applies each animated int either as a view height or as a color. Mode 0
 * treats target as LinearLayout.LayoutParams, sets its height and reassigns it to the view; any
 * other mode treats target as CleanAnimationPresenter and paints the color. The animated value
 * must be an Integer, as from ofInt or ofArgb, or the cast fails.
 */
package cleaner;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.LinearLayout;

import app.clean.scan.CleanAnimationPresenter;

import com.solroto.clean.ui.main.activity.PhoneCleanActivity;

public final class HeightOrStatusBarUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final Object target;
    public final int mode;
    public final View view;

    public HeightOrStatusBarUpdater(Object target, View view, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 0: {
                LinearLayout.LayoutParams headerParams = (LinearLayout.LayoutParams) target;
                headerParams.height = (int) valueAnimator.getAnimatedValue();
                // Assigning the params again is what makes the view lay out at the new height.
                view.setLayoutParams(headerParams);
            }
            break;
            default: {
                CleanAnimationPresenter mPresenter = (CleanAnimationPresenter) target;
                int color = (int) valueAnimator.getAnimatedValue();

                // The same color goes to the view background and to the status bar of the activity
                // held in attachedView.
                view.setBackgroundColor(color);
                ((PhoneCleanActivity) mPresenter.attachedView).setStatusBarNum(color);
            }
            break;
        }

    }
}
