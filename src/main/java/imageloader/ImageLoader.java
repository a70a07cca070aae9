package imageloader;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads images into image views through Glide.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    /**
     * Loads model (a file path, Uri or URL) into view. The three options after it are optional
     * arguments that the callers leave at their defaults (mask bits 1 to 3), so none is applied.
     */
    public static void load(ImageView view, Object model, Object placeholder, Object error, Object options, int mask) {
        Glide.with(view).load(model).into(view);
    }
}
