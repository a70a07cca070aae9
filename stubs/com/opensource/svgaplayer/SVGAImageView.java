/* Stand-in for SVGAPlayer (not served here): an ImageView that plays its drawable when it is animatable.
 * The obfuscated names some callers use stand beside the plain ones: OooO0o0() starts, OooO0oO(clear)
 * stops and OooO is clearsAfterStop. */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SVGAImageView extends AppCompatImageView {
    public boolean OooO = true;
    private boolean animating;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getClearsAfterStop() {
        return OooO;
    }

    public void startAnimation() {
        animating = true;
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).start();
        }
    }

    public void stopAnimation(boolean clear) {
        animating = false;
        Drawable drawable = getDrawable();
        if (drawable instanceof Animatable) {
            ((Animatable) drawable).stop();
        }
        if (clear) {
            setImageDrawable(null);
        }
    }

    public void OooO0o0() {
        startAnimation();
    }

    public void OooO0oO(boolean clear) {
        stopAnimation(clear);
    }
}
