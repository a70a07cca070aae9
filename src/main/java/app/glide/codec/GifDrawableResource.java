/*
 * Glide Resource around a GifDrawable. It reports the drawable's class and byte size, prepares the
 * first frame for drawing on initialize, and stops and frees the drawable on recycle.
 */
package app.glide.codec;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import app.drawable.DrawableResource;

public class GifDrawableResource extends DrawableResource<GifDrawable> {

    public GifDrawableResource(GifDrawable gifDrawable) {
        super(gifDrawable);
    }

    @Override
    public void initialize() {
        drawable.getFirstFrame().prepareToDraw();
    }

    @NonNull
    @Override
    public Class<GifDrawable> getResourceClass() {
        return GifDrawable.class;
    }

    @Override
    public int getSize() {
        return drawable.getSize();
    }

    @Override
    public void recycle() {
        // The animation is stopped before its bitmaps are recycled.
        drawable.stop();
        drawable.recycle();
    }
}
