/*
 * Resource for any Drawable that reports the drawable's runtime class and an estimated byte size;
 * recycle releases nothing.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A {@link DrawableResource} that wraps any {@link android.graphics.drawable.Drawable}.
 */
public final class SimpleDrawableResource extends DrawableResource<Drawable> {

    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Estimates four bytes per pixel, so 10x20 gives 800; a missing intrinsic size (-1) can
        // make the product tiny or negative, which is clamped to 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4);
    }

    @Override
    public void recycle() {
        // Do nothing.
    }
}
