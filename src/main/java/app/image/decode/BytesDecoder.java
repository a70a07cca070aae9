/*
 * Decodes a byte array into a Bitmap with BitmapFactory, using the whole array and the caller's
 * options. One shared instance serves all callers.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.image.BitmapDecoder;

import app.util2.AppUtils;

/**
 * byte[] --> bitmap image
 */
public final class BytesDecoder extends BitmapDecoder {
    public static final BytesDecoder instance = new BytesDecoder();

    @Override
    public Bitmap decode(Object model, BitmapFactory.Options options) {
        // A model that is not a byte[] fails here with a ClassCastException.
        byte[] data = (byte[])model;
        AppUtils.checkNotNullArg(data, "data");
        return BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
