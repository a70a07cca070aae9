/*
 * Holds a non-null Drawable as a Glide Resource. initialize calls prepareToDraw on the bitmap
 * behind a BitmapDrawable, or on the first frame of a GifDrawable. get hands out a new Drawable
 * built from the wrapped drawable's ConstantState when one exists, so each caller gets its own
 * instance; otherwise the wrapped instance itself is returned.
 */
package app.drawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.Objects;

/**
 * A {@link Resource} that wraps an instance of
 * {@link Drawable}.
 *
 * @param <T> The type of {@link android.graphics.drawable.Drawable} this resource wraps.
 */
public abstract class DrawableResource<T extends Drawable> implements Resource, Initializable {

    public final T drawable;

    public DrawableResource(T drawable) {
        // Null is rejected here, so initialize and get never see a null drawable.
        this.drawable = Objects.requireNonNull(drawable, "Argument must not be null");
    }


    @Override
    public void initialize() {
        if (drawable instanceof BitmapDrawable) {
            ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
        } else if (drawable instanceof GifDrawable) {
            ((GifDrawable) drawable).getFirstFrame().prepareToDraw();
        }
    }

    @Override
    @NonNull
    public Object get() {
        Drawable.ConstantState constantState = drawable.getConstantState();
        if (constantState == null) {
            return drawable;
        } else {
            return constantState.newDrawable();
        }
    }
}
