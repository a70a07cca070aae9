/*
 * Runnable that starts one ObjectAnimator, so a caller can delay the start by posting it to a
 * Handler; every type takes the single default branch, so type changes nothing.
 */
package app.clean.anim;

import android.animation.ObjectAnimator;

/** Starts the given animator when run. */
public final class DelayedAnimatorStarter implements Runnable {

   private final int type;
   private final ObjectAnimator animator;

   public DelayedAnimatorStarter(ObjectAnimator animator, int type) {
      this.type = type;
      this.animator = animator;
   }

   @Override
   public final void run() {
      switch (type) {
         default:
            animator.start();
            return;
      }
   }
}
