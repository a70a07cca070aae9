/*
 * Forwards each frame of a ValueAnimator to a static updateIconAnimation helper on one of two
 * activities. The helper gets the float and ImageView fixed at construction along with the
 * animator.
 */
package app.anim2;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.solroto.clean.ui.clean.activity.SpeedUpClearActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperSavingNowActivity;

public final class IconAnimUpdater implements ValueAnimator.AnimatorUpdateListener {
    // 0 交给 SpeedUpClearActivity，其余交给 PhoneSuperSavingNowActivity
    public final int kind;
    public final float value;
    public final ImageView icon;

    /**
     * The parameter order (value, icon, kind) differs from the field order, so callers must pass
     * kind last.
     */
    public IconAnimUpdater(float value, ImageView icon, int kind) {
        this.kind = kind;
        this.value = value;
        this.icon = icon;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                SpeedUpClearActivity.updateIconAnimation(this.value, this.icon, valueAnimator);
                break;
            default:
                PhoneSuperSavingNowActivity.updateIconAnimation(this.value, this.icon, valueAnimator);
                break;
        }
    }
}
