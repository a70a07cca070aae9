/*
 * Animation update listener that writes the current counter value into three text views on every
 * frame.
 */
package app.clean.scan;

import android.animation.ValueAnimator;
import android.widget.TextView;

final public class CountUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView numberText;
    public final TextView unitText;
    public final TextView desText;

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        TextView textView = numberText;
        TextView textView2 = unitText;
        TextView textView3 = desText;
        // Only numberText is null-checked; when it is set, the other two views are written without
        // a check.
        if (textView != null) {
            int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
            textView.setText("" + intValue);
            textView2.setText("" + intValue);
            // Values under 1024 show as MB, and larger ones are integer-divided into GB. For
            // example, 500 gives "一键加速 500MB", while 1500 gives 1500/1024 = 1, so "一键加速 1GB".
            textView3.setText(new StringBuilder().append("一键加速 ").append(intValue < 1024 ? intValue : intValue / 1024).append(intValue < 1024 ? "MB" : "GB"));
        }
    }

    public CountUpdateListener(TextView textView, TextView textView2, TextView textView3) {
        this.numberText = textView;
        this.unitText = textView2;
        this.desText = textView3;
    }
}
