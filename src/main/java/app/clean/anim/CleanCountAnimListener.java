/*
 * Chains the clean animation once a preceding animator ends. It builds a three-second count-down
 * of the entity's total size to zero, plus one-second background color fades on two layouts, and
 * plays all three together. The count-down's AnimEndListener decides what shows afterwards. When
 * the preceding animator starts, a MultiTaskRunner for this listener is posted to run 600 ms
 * later.
 */
package app.clean.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Handler;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.ui.main.bean.CountEntity;

import ads.reward.MultiTaskRunner;

public class CleanCountAnimListener implements Animator.AnimatorListener {
    public final NotityCleanAnimView animView;
    public final CountEntity entity;

    public CleanCountAnimListener(NotityCleanAnimView animView, CountEntity entity) {
        this.animView = animView;
        this.entity = entity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        new Handler().postDelayed(new MultiTaskRunner(this,3), 600);
    }

    /**
     * Counts the total size down to zero while shifting the background colors.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        AnimatorSet set = animView.scanAnimatorSet;

        // Animates a bare float from the total size down to 0, with no target object; a
        // TextAnimUpdateListener receives each frame.
        ValueAnimator valueAnimator = ObjectAnimator.ofFloat(Float.valueOf(entity.getTotalSize()), 0F);

        valueAnimator.setDuration(3000);
        entity.getUnit();
        valueAnimator.addUpdateListener(
                new TextAnimUpdateListener(animView,0)
        );

        // Hands over the scan animator set so that the end listener can stop it when the
        // count-down finishes.
        valueAnimator.addListener(new AnimEndListener(animView,set));

        // ArgbEvaluator interpolates each color channel separately; without it the packed ints
        // would be interpolated as plain numbers and pass through unrelated colors.
        ValueAnimator anim = ObjectAnimator.ofInt(animView.sizeBgLayout, "backgroundColor",
                -38814, -19919, -14038340);
        anim.setEvaluator(new ArgbEvaluator());
        anim.setDuration(1000);
        anim.setStartDelay(100);

        ValueAnimator anim_top = ObjectAnimator.ofInt(animView.topBgLayout, "backgroundColor",
                -38814, -19919, -14038340);
        anim_top.setEvaluator(new ArgbEvaluator());
        anim_top.setDuration(1000);
        anim_top.setStartDelay(100);

        // Only the size-layout fade reports progress, so ProgressUpdateListener runs once per
        // frame instead of twice.
        anim.addUpdateListener(new ProgressUpdateListener(animView , 0));
        AnimatorSet set2 = new AnimatorSet();
        // The fades start 100 ms into the set and end at 1100 ms, well before the 3000 ms
        // count-down, which alone triggers AnimEndListener.
        set2.playTogether(valueAnimator, anim, anim_top);
        set2.start();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

}
