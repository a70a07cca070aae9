/*
 * Applies each frame's animated Float to text. Type 0 writes a rounded count into the countText of
 * a NotityCleanAnimView, and any other type sets the text size of a plain TextView.
 */
package app.clean.anim;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.TextView;

import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;

/** Applies an animated float to a count label or to a text size, selected by {@code type}. */
public final class TextAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

   private final int type;
   private final Object view;

   public TextAnimUpdateListener(View view, int type) {
      this.type = type;
      this.view = view;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch (type) {
         case 0:
            {
               NotityCleanAnimView animView = (NotityCleanAnimView) view;
               float floatValue = (Float) animator.getAnimatedValue();
               // Math.round rounds half up, so 12.5 shows as 13 and 12.4 as 12.
               animView.countText.setText(String.format("%s", Integer.valueOf(Math.round(floatValue))));
               return;
            }
         default:
            ((TextView) view).setTextSize(((Float) animator.getAnimatedValue()).floatValue());
            return;
      }
   }
}
