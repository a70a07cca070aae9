package app.clean.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.ui.main.bean.CountEntity;

/**
 * Runs when the first turn of the outer circle ends: the outer circle keeps spinning as the scan
 * loop, and the count-down starts once the scan icon has faded in.
 */
public class SpinEndListener implements Animator.AnimatorListener {

   private final NotityCleanAnimView view;
   private final CountEntity entity;

   public SpinEndListener(NotityCleanAnimView view, CountEntity entity) {
      this.view = view;
      this.entity = entity;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      // CleanCountAnimListener ends this set when the count reaches zero.
      view.scanAnimatorSet = view.rotateAnimatorSet;
      view.scanAnimatorSet.start();
      ObjectAnimator scanIn = ObjectAnimator.ofFloat(view.scanIconView, "alpha", 0F, 1F);
      scanIn.setDuration(1000L);
      scanIn.addListener(new CleanCountAnimListener(view, entity));
      scanIn.start();
   }

   @Override
   public void onAnimationStart(Animator animator) {}

   @Override
   public void onAnimationCancel(Animator animator) {}

   @Override
   public void onAnimationRepeat(Animator animator) {}
}
