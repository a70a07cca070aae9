/*
 * Drives the circle spin of a NotityCleanAnimView in two phases. When the listened animation
 * starts, it shows the circle and clean icon views and schedules a second animator 400 ms later.
 * When the animation ends, it runs one 500 ms outer turn together with an endless inner spin. It
 * also prepares the endless outer spin in the view's rotateAnimatorSet and hands the first turn to
 * SpinEndListener.
 */
package app.clean.anim;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.ui.main.bean.CountEntity;

/** Shows the circle views on start and runs the rotation animations when the animation ends. */
public class SpinAnimatorListener implements Animator.AnimatorListener {

   private final NotityCleanAnimView view;
   /**
    * Started 400 ms after the listened animation begins; it is separate from the animator that the
    * callbacks receive as a parameter.
    */
   private final ObjectAnimator animator;

   public SpinAnimatorListener(NotityCleanAnimView view, ObjectAnimator animator) {
      this.view = view;
      this.animator = animator;
   }

   @Override
   public void onAnimationEnd(Animator animator) {
      NotityCleanAnimView animView = view;
      ImageView innerView = animView.innerCircleView;
      ImageView outerView = animView.outerCircleView;
      CountEntity entity = animView.countEntity;
      try {
         ObjectAnimator firstTurn = ObjectAnimator.ofFloat(outerView, "rotation", new float[]{0.0F, 360.0F});
         ObjectAnimator outerSpin = ObjectAnimator.ofFloat(outerView, "rotation", new float[]{0.0F, 360.0F});
         // The inner spin still covers 360 degrees, offset by -35; at 200 ms per turn against the
         // outer 300 ms, it turns 1.5 times as fast.
         ObjectAnimator innerSpin = ObjectAnimator.ofFloat(innerView, "rotation", new float[]{-35.0F, 325.0F});
         firstTurn.setDuration(500L);
         outerSpin.setDuration(300L);
         // -1 is ValueAnimator.INFINITE, so this spin and the inner one repeat until they are
         // cancelled.
         outerSpin.setRepeatCount(-1);
         outerSpin.setInterpolator(new LinearInterpolator());
         innerSpin.setDuration(200L);
         innerSpin.setRepeatCount(-1);
         innerSpin.setInterpolator(new LinearInterpolator());
         (animView.rotateAnimatorSet = new AnimatorSet()).playTogether(outerSpin);
         firstTurn.addListener(new SpinEndListener(animView, entity));
         AnimatorSet set = new AnimatorSet();
         set.playTogether(firstTurn, innerSpin);
         set.start();
      } catch (Exception e) {
         e.printStackTrace();
      }
   }

   @Override
   public void onAnimationStart(Animator animator) {
      view.innerCircleView.setVisibility(0);
      view.outerCircleView.setVisibility(0);
      view.cleanIconView.setVisibility(0);
      Handler handler = new Handler();
      // Uses this.animator, the one given to the constructor; a no-argument Handler posts to the
      // looper of the thread running this callback.
      handler.postDelayed(new DelayedAnimatorStarter(this.animator, 0), 400L);
   }

   @Override
   public void onAnimationCancel(Animator animator) {}

   @Override
   public void onAnimationRepeat(Animator animator) {}
}
