package engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;

/**
 * The app's image loader for the photo picker and collage, through Glide.
 */
public class ImageEngine implements com.huantansheng.easyphotos.engine.ImageEngine {
    private static ImageEngine instance;

    public static synchronized ImageEngine getInstance() {
        if (instance == null) {
            instance = new ImageEngine();
        }
        return instance;
    }

    @Override
    public Bitmap getCacheBitmap(Context context, Uri uri, int width, int height) throws Exception {
        // Blocks until loaded, so callers must be off the main thread.
        return Glide.with(context).asBitmap().load(uri).submit(width, height).get();
    }
}
