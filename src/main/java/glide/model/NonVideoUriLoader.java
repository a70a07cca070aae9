/*
 * Glide loader that streams thumbnails for media-store URIs whose path segments do not include
 * "video", using the image thumbnail fetcher. VideoUriLoader applies the opposite segment test, so
 * for URIs that MediaHelper accepts, exactly one of the two handles each.
 */
package glide.model;

import app.media.MediaHelper;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class NonVideoUriLoader implements ModelLoader {
    public final Context context;

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new NonVideoUriLoader(context);
        }

        @Override
        public void teardown() {
        }
    }

    public NonVideoUriLoader(Context context) {
        // Keeps the application context so the loader does not hold on to a shorter-lived context
        // such as an activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(@NonNull Object obj) {
        Uri uri = (Uri) obj;
        // The test matches whole segments only. A path with a "video" segment is rejected here,
        // while one with "videos" is accepted.
        return MediaHelper.isMediaUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Object obj, int width, int height, @NonNull Options imageDecodeOptions) {
        Uri uri = (Uri) obj;
        // For sizes MediaHelper rejects, the method returns null, so this loader supplies no data
        // for that request.
        if (MediaHelper.isValidSize(width, height)) {
            // The cache key is the URI alone, so requests for the same URI at different sizes
            // share a key.
            return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildImageFetcher(this.context, uri));
        }
        return null;
    }
}
