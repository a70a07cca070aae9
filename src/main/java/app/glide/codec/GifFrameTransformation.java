/*
 * Applies a Bitmap Transformation to a GIF by running it on the first frame, then passing the
 * transformation and that transformed frame to the GifDrawable for use on its frames. The same
 * Resource comes back, changed in place. Disk cache key, equality and hash all come from the
 * wrapped transformation alone.
 */
package app.glide.codec;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.security.MessageDigest;
import java.util.Objects;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

public class GifFrameTransformation implements Transformation<GifDrawable> {
    public final Transformation<Bitmap> wrapped;

    public GifFrameTransformation(Transformation<Bitmap> wrapped) {
        this.wrapped = Objects.requireNonNull(wrapped, "Argument must not be null");
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        wrapped.updateDiskCacheKey(messageDigest);
    }

    @NonNull
    @Override
    public Resource<GifDrawable> transform(@NonNull Context context, @NonNull Resource<GifDrawable> resource, int i, int i1) {
        GifDrawable drawable = resource.get();
        BitmapPool pool = Glide.get(context).getBitmapPool();
        // Wraps the first frame in a temporary BitmapResource so the Bitmap transformation can
        // take it as input.
        BitmapResource bitmapResource = new BitmapResource(drawable.getFirstFrame(), pool);
        Resource<Bitmap> transformed = wrapped.transform(context, bitmapResource, i, i1);
        // If the transformation produced a new resource, the temporary wrapper is recycled, which
        // returns the original frame to the pool. If it returned the input itself, recycling would
        // free the bitmap still in use.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.recycle();
        }
        Bitmap firstFrame = transformed.get();
        drawable.setFrameTransformation(wrapped, firstFrame);
        return resource;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof GifFrameTransformation) {
            GifFrameTransformation other = (GifFrameTransformation) o;
            return wrapped.equals(other.wrapped);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
