/*
 * Glide decoder that accepts any source, casts it to Drawable and wraps it in a
 * SimpleDrawableResource.
 */
package app.drawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * An {@link ResourceDecoder} that allows {@link Drawable}s
 * to be treated as {@link Resource}s.
 */
public class DrawableDecoder implements ResourceDecoder {

    @Override
    public boolean handles(@NonNull Object source, @NonNull Options options) throws IOException {
        // Claims every source without checking its type, so decode relies on the source actually
        // being a Drawable.
        return true;
    }


    @Nullable
    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull Options options) throws IOException {
        @SuppressWarnings("unchecked") Drawable drawable = (Drawable) source;
        // A null source yields null rather than a resource.
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

}
