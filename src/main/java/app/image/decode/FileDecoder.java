/*
 * Decodes the image file at a path string into a Bitmap with BitmapFactory, using the caller's
 * options. One shared singleton serves all callers.
 */
package app.image.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.image.BitmapDecoder;

import app.util2.AppUtils;

/**
 * file path --> bitmap image
 */
public final class FileDecoder extends BitmapDecoder {

    public static final FileDecoder instance = new FileDecoder();

    @Override
    public Bitmap decode(Object model, BitmapFactory.Options options) {
        String path = (String)model;
        AppUtils.checkNotNullArg(path, "data");
        return BitmapFactory.decodeFile(path, options);
    }
}
