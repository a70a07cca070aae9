/*
 * Animator callback that copies each animated value into an ArcProgressBar, forwards the progress
 * to a cooling activity when a listener is attached, and redraws the bar.
 */
package clean.ui;

import android.animation.ValueAnimator;

import androidx.camera.core.impl.CoolingProgressListener;

import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.widget.ArcProgressBar;

public class ArcProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final ArcProgressBar bar;

    public ArcProgressAnimatorListener(ArcProgressBar bar) {
        this.bar = bar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        bar.currentValue = (float) animation.getAnimatedValue();
        if (bar.progressListener != null) {
            float progress = bar.currentValue;
            // Scales the value to 0–180, for example current 50 of max 100 gives 50 / 100 * 180 =
            // 90.
            PhoneCoolingActivity.updateCoolingProgress((PhoneCoolingActivity) ((CoolingProgressListener) bar.progressListener).activity, progress / bar.maxValue * 180);
        }
        bar.invalidate();
    }
}
