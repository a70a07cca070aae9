/*
 * Drives the height of a clean animation view's animContainer from a running animator. Each frame
 * writes the animated value into a single RelativeLayout.LayoutParams and reapplies it. Type 0
 * selects NotityCleanAnimView, and any other type selects CleanAnimView.
 */
package app.clean.anim;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.ui.main.widget.CleanAnimView;

/** Applies an animated height to the animation container of a clean animation view. */
public final class LayoutHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {

   private final int type;
   private final Object layout;
   private final RelativeLayout.LayoutParams params;

   public LayoutHeightUpdateListener(RelativeLayout layout, RelativeLayout.LayoutParams params, int type) {
      this.type = type;
      this.layout = layout;
      this.params = params;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch (type) {
         case 0:
            {
               NotityCleanAnimView view = (NotityCleanAnimView) layout;
               // The animator must produce Integer values, as ValueAnimator.ofInt does, or this
               // cast throws; the same params object is changed every frame, so setLayoutParams is
               // what makes the container lay out again.
               params.height = (Integer) animator.getAnimatedValue();
               view.animContainer.setLayoutParams(params);
               return;
            }
         default:
            {
               CleanAnimView view = (CleanAnimView) layout;
               params.height = (Integer) animator.getAnimatedValue();
               view.animContainer.setLayoutParams(params);
               return;
            }
      }
   }
}
