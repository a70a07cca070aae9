package app.drawable;

import android.graphics.drawable.Drawable;

/** Transition options for loads that produce a {@link Drawable}. */
public final class DrawableOptions extends com.bumptech.glide.TransitionOptions<DrawableOptions, Drawable> {
}
