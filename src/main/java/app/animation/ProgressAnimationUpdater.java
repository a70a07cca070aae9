/*
 * Applies each ValueAnimator frame to a layout. Type 0 hands the frame to a static handler on the
 * cooling activity, and any other type resizes a view's animLayout directly from the animated
 * value.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.widget.AccessAnimView;

public final class ProgressAnimationUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;
    public final RelativeLayout.LayoutParams params;

    public ProgressAnimationUpdater(Object target, RelativeLayout.LayoutParams params, int type) {
        this.type = type;
        this.target = target;
        this.params = params;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0:
                PhoneCoolingActivity.onProgressLayoutAnimated((PhoneCoolingActivity) this.target, this.params, animation);
                break;
            default: {
                AccessAnimView view = (AccessAnimView) this.target;
                // The animator must produce Integer values, or this cast throws; animating from 0
                // to 300 sets the height to each step in turn, ending at 300.
                this.params.height = (Integer) animation.getAnimatedValue();
                // Setting the params again makes the layout re-measure with the new height.
                view.animLayout.setLayoutParams(this.params);
                break;
            }
        }
    }
}
