package app.glide.codec;

import load.ImageDecodeOptions;
import load.ResourceDecoder;

import resource.Resource;

import decoder.ByteSource;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.io.IOException;

import bitmap.BitmapResource;

import pool.BitmapPool;

/**
 * bitmap直接转resource
 */
public final class BitmapDecoderAdapter implements ResourceDecoder<ByteSource, Bitmap> {
    public final BitmapPool bitmapPool;

    public BitmapDecoderAdapter(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }


    /**
     * The requested width, height and options are ignored, and the source bitmap is wrapped as is,
     * without resizing.
     */
    @Override
    public Resource<Bitmap> decode(@NonNull ByteSource source, int width, int height, @NonNull ImageDecodeOptions options)
            throws IOException {
        Bitmap bitmap = source.getBitmap();
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    @Override
    public boolean handles(@NonNull ByteSource source, @NonNull ImageDecodeOptions options) throws IOException {
        // Accepts every source, whatever the options.
        return true;
    }
}
