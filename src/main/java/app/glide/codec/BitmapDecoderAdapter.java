/*
 * Glide ResourceDecoder that takes a GifDecoder as its source and hands back the decoder's frame
 * as a Bitmap Resource tied to the given BitmapPool.
 */
package app.glide.codec;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.gifdecoder.GifDecoder;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

/**
 * bitmap直接转resource
 */
public final class BitmapDecoderAdapter implements ResourceDecoder<GifDecoder, Bitmap> {
    public final BitmapPool bitmapPool;

    public BitmapDecoderAdapter(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }


    @Override
    public Resource<Bitmap> decode(@NonNull GifDecoder source, int width, int height, @NonNull Options options)
            throws IOException {
        // Width, height and options are not read here, so the Bitmap has whatever size the
        // GifDecoder produces.
        Bitmap bitmap = source.getNextFrame();
        // Glide's obtain returns null when the frame is null, so decode then yields no resource
        // rather than failing.
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public boolean handles(@NonNull GifDecoder source, @NonNull Options options) throws IOException {
        // Accepts every GifDecoder, whatever the options.
        return true;
    }
}
