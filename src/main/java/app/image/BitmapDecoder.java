package app.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes one kind of image source (a file path, a byte array ...) into a bitmap.
 */
public abstract class BitmapDecoder {
    public abstract Bitmap decode(Object model, BitmapFactory.Options options);
}
