package app.drawable;

import load.ImageDecodeOptions;
import load.ResourceDecoder;

import engine.Resource;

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
    public boolean handles(@NonNull Object source, @NonNull ImageDecodeOptions options) throws IOException {
        // Accepts every source. decode throws ClassCastException if the source is not a Drawable.
        return true;
    }


    @Nullable
    @Override
    public Resource decode(@NonNull Object source, int width, int height, @NonNull ImageDecodeOptions options) throws IOException {
        @SuppressWarnings("unchecked") Drawable drawable = (Drawable) source;
        // A null source yields a null resource.
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

}
