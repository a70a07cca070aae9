package image.loader;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

public interface BitmapLoader {
    /**
     * Returns null when no bitmap is produced, so callers must check.
     */
    @Nullable
    Bitmap loadBitmap(ImageRequest imageRequest);
}
