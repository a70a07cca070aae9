/*
 * Extends DualMapStore, passing it 2 and ignoring the activity argument, and adds a helper that
 * spins an ImageView. The rotation turns from 0 to 360 degrees every 500 ms at constant speed and
 * repeats forever. The animator is returned so the caller can cancel it.
 */
package app.clean.spin;

import ad.cache.DualMapStore;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class SpinAnimHelper extends DualMapStore {

    public SpinAnimHelper(RxAppCompatActivity activity) {
        super(2);
    }

    public ObjectAnimator startRotation(ImageView imgView) {
        ObjectAnimator rotation = ObjectAnimator.ofFloat(imgView, "rotation", 0f, 360);
        rotation.setDuration(500);
        rotation.setRepeatCount(ValueAnimator.INFINITE);
        rotation.setInterpolator(new LinearInterpolator());
        rotation.start();
        return rotation;
    }



}
