package app.receiver;

import android.animation.Animator;
import android.app.Activity;
import android.support.v4.media.session.OooO00o_2;

import com.solroto.clean.ui.accwidget.AccDesktopAnimationActivity;

import java.util.Objects;

import app.clean.util.CleanPrefs;

import app.util2.AppUtils;

/**
 * Closes the animation activity once the animation ends. The cancel, repeat and start callbacks
 * only check their argument.
 */
public final class AccWidgetAnimatorListener implements Animator.AnimatorListener {

    public final AccDesktopAnimationActivity animationActivity;

    public AccWidgetAnimatorListener(AccDesktopAnimationActivity animationActivity) {
        this.animationActivity = animationActivity;
    }

    public void onAnimationEnd(Animator animation) {
        AppUtils.checkNotNullParam(animation, "animation");
        AccDesktopAnimationActivity desktopActivity = this.animationActivity;
        Activity activity = desktopActivity;
        Objects.requireNonNull(desktopActivity);
        // The keys are passed to the helper only when the widget clean is due.
        if (CleanPrefs.isWidgetAccCleanDue()) {
            OooO00o_2.OooO0oo(OooO00o_2.OooO00o("key_caches_files"), "is_widget_acc_clean_time");
        }
        // The activity finishes in every case, whether or not the clean was due.
        activity.finish();
    }

    public void onAnimationCancel(Animator animation) {
        AppUtils.checkNotNullParam(animation, "animation");
    }

    public void onAnimationRepeat(Animator animation) {
        AppUtils.checkNotNullParam(animation, "animation");
    }

    public void onAnimationStart(Animator animation) {
        AppUtils.checkNotNullParam(animation, "animation");
    }
}
