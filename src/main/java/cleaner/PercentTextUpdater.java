/*
 * Writes each animated value, formatted by NumberFormatter, into a percentage text view; both
 * modes produce the same text. The value must be a Float, as from ValueAnimator.ofFloat.
 */
package cleaner;

import android.animation.ValueAnimator;
import android.widget.TextView;

import utils.NumberFormatter;

public final class PercentTextUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final int mode;

    public PercentTextUpdater(TextView tvPercent, int mode) {
        this.mode = mode;
        this.tvPercent = tvPercent;
    }

    public final TextView tvPercent;

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (mode) {
            case 0:
                tvPercent.setText("" + NumberFormatter.format((Float) valueAnimator.getAnimatedValue()));
                break;
            default:
                tvPercent.setText("" + NumberFormatter.format((Float) valueAnimator.getAnimatedValue()));
                break;
        }
    }
}
