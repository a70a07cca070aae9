/*
 * Finishes the desktop acceleration animation screen when its animator ends. Before finishing, it
 * stamps the current time as the last widget acceleration clean, but only when CleanPrefs reports
 * that a clean is due. Cancel, repeat and start only null-check their argument and do nothing
 * else.
 */
package app.receiver;

import android.animation.Animator;
import android.content.Context;

import com.solroto.clean.ui.accwidget.AccDesktopAnimationActivity;

import java.util.Objects;

import app.clean.util.CleanPrefs;

import app.util2.AppUtils;

public final class AccWidgetAnimatorListener implements Animator.AnimatorListener {

    public final AccDesktopAnimationActivity animationActivity;

    public AccWidgetAnimatorListener(AccDesktopAnimationActivity animationActivity) {
        this.animationActivity = animationActivity;
    }

    public void onAnimationEnd(Animator animation) {
        AppUtils.checkNotNullParam(animation, "animation");
        Objects.requireNonNull(this.animationActivity);
        // The stamp is written only when a clean is due, so a run while not due leaves the stored
        // time unchanged. It goes into the "key_caches_files" private preferences with apply,
        // which saves in the background.
        if (CleanPrefs.isWidgetAccCleanDue()) {
            this.animationActivity.getSharedPreferences("key_caches_files", Context.MODE_PRIVATE).edit()
                    .putLong("is_widget_acc_clean_time", System.currentTimeMillis()).apply();
        }
        // The screen closes on every end, whether or not the time was saved.
        this.animationActivity.finish();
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
