/*
 * Declares a loader that turns an animation image asset into a bitmap, or returns null.
 */
package image.loader;

import android.graphics.Bitmap;

import com.airbnb.lottie.LottieImageAsset;

import androidx.annotation.Nullable;

public interface BitmapLoader {
    @Nullable
    Bitmap loadBitmap(LottieImageAsset imageRequest);
}
