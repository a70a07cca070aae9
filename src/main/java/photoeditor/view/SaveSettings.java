package photoeditor.view;

import android.graphics.Bitmap;

/**
 * Format and quality of a saved image.
 */
public final class SaveSettings {
    public Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    public int compressQuality = 100;
}
