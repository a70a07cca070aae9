/*
 * Forwards each frame's animated Integer to the barColorListener of a clean animation view. Type 0
 * selects NotityCleanAnimView, and any other type selects CleanAnimView; both branches do the same
 * work on their own class.
 */
package app.clean.anim;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.ui.main.widget.CleanAnimView;

import colors.BarColorListener;

/** Forwards an animated int to the bar color listener of a clean animation view. */
public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

   private final int type;
   private final Object layout;

   public ProgressUpdateListener(RelativeLayout layout, int type) {
      this.type = type;
      this.layout = layout;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch (type) {
         case 0:
            {
               NotityCleanAnimView view = (NotityCleanAnimView) layout;
               // The animator must produce Integer values, such as one built with
               // ValueAnimator.ofInt, or the cast throws.
               int intValue = (Integer) animator.getAnimatedValue();
               // The listener is read on every frame, so one set or cleared during the animation
               // takes effect at the next update, and frames are dropped while it is null.
               BarColorListener listener = view.barColorListener;
               if (listener != null) {
                  listener.onBarColorChanged(intValue);
               }
               return;
            }
         default:
            {
               CleanAnimView view = (CleanAnimView) layout;
               int intValue = (Integer) animator.getAnimatedValue();
               BarColorListener listener = view.barColorListener;
               if (listener != null) {
                  listener.onBarColorChanged(intValue);
               }
               return;
            }
      }
   }
}
