/*
 * Forwards each frame of a ValueAnimator to a static layout handler on one of two activities. The
 * type code given at construction picks the activity. The activity and layout params are held for
 * the animator's lifetime and passed on unchanged with every frame.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperSavingNowActivity;

public final class ActivityAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object activity;
    public final RelativeLayout.LayoutParams params;

    public ActivityAnimationUpdater(AppCompatActivity activity, RelativeLayout.LayoutParams params, int type) {
        this.type = type;
        this.activity = activity;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Type 0 routes to the cooling activity and any other value routes to the saving activity;
        // the stored object must match the chosen activity or the cast throws.
        switch (type) {
            case 0:
                PhoneCoolingActivity.onLayoutAnimated((PhoneCoolingActivity) this.activity, this.params, animation);
                break;
            default:
                PhoneSuperSavingNowActivity.onSavingLayoutAnimated((PhoneSuperSavingNowActivity) this.activity, this.params, animation);
                break;
        }

    }
}
