/*
 * Writes the current float of a running ValueAnimator into a TextView, formatted by
 * NumberUtils.formatNumber, on every animation frame.
 */
package app.wechat.clean;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.clean.util.NumberUtils;

public class AnimatedTextUpdater implements ValueAnimator.AnimatorUpdateListener {

   public final TextView textView;

   public AnimatedTextUpdater(WechatCacheManager manager, TextView textView) {
      this.textView = textView;
   }

   @Override
   public void onAnimationUpdate(ValueAnimator animator) {
      // The animated value must be a Float, as from ValueAnimator.ofFloat; any other type fails
      // this cast.
      float value = ((Float)animator.getAnimatedValue()).floatValue();
      StringBuilder text = new StringBuilder();
      text.append("");
      text.append(NumberUtils.formatNumber(value));
      this.textView.setText(text.toString());
   }
}
