/*
 * Glide loader that streams video thumbnails for media-store URIs with a "video" path segment,
 * using the video thumbnail fetcher. It serves only requests of a size MediaHelper accepts that
 * leave the target frame at -1. For any other request it returns null and leaves the work to
 * whatever else Glide has registered.
 */
package glide.model;

import app.media.MediaHelper;

import com.bumptech.glide.load.Options;

import com.bumptech.glide.load.data.mediastore.ThumbFetcher;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

import com.bumptech.glide.signature.ObjectKey;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import com.bumptech.glide.load.resource.bitmap.VideoDecoder;

public class VideoUriLoader implements ModelLoader {
    public final Context context;

    public static class Factory implements ModelLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new VideoUriLoader(context);
        }

        @Override
        public void teardown() {
        }
    }

    public VideoUriLoader(Context context) {
        // Stores the application context so the loader does not keep an activity context alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(@NonNull Object obj) {
        Uri uri = (Uri) obj;
        return MediaHelper.isMediaUri(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    @Nullable
    public ModelLoader.LoadData buildLoadData(@NonNull Object obj, int width, int height, @NonNull Options imageDecodeOptions) {
        Uri uri = (Uri) obj;
        boolean z = false;
        if (MediaHelper.isValidSize(width, height)) {
            // TARGET_FRAME is -1 unless the caller asks for a specific frame. Asking for, say, the
            // frame at 1000000 gives a value other than -1, so the method returns null.
            Long l = imageDecodeOptions.get(VideoDecoder.TARGET_FRAME);
            if (l != null && l.longValue() == -1) {
                z = true;
            }
            if (z) {
                // The cache key is the URI alone, so requests for the same URI at different sizes
                // share a key.
                return new ModelLoader.LoadData<>(new ObjectKey(uri), ThumbFetcher.buildVideoFetcher(this.context, uri));
            }
        }
        return null;
    }
}
