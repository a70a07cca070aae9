/*
 * Spins an ImageView without end by building an ObjectAnimator on its "rotation" property,
 * starting it at once and handing it back. The caller holds the only reference to the running
 * animator, so it must cancel that object to stop the spin.
 */
package app.anim;

import ad.cache.DualMapStore;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class SpinAnimator extends DualMapStore {

    public SpinAnimator(RxAppCompatActivity activity) {
        super(2);
    }

    public ObjectAnimator startRotation(ImageView imageView) {
        // Each cycle turns 0 to 360 degrees in 500 ms, and the linear interpolator keeps the speed
        // even, so repeats join without a visible pause.
        ObjectAnimator animator = ObjectAnimator.ofFloat(imageView, "rotation", 0f, 360f);
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        return animator;
    }
}
