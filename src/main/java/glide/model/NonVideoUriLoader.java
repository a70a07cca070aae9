package glide.model;

import app.media.MediaHelper;

import decode.ImageDecodeOptions;

import thumb.ThumbnailFetcher;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.io.InputStream;

import key.ValueKey;

import loader.DataLoader;
import loader.DataLoaderFactory;
import loader.MultiLoaderFactory;

/**
 * Serves media URIs with no "video" path segment. VideoUriLoader accepts exactly the complement,
 * so each media URI matches one of the two.
 */
public class NonVideoUriLoader implements DataLoader {
    public final Context context;

    public static class Factory implements DataLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public DataLoader<Uri, InputStream> build(MultiLoaderFactory multiFactory) {
            return new NonVideoUriLoader(context);
        }
    }

    public NonVideoUriLoader(Context context) {
        // Only the application context is kept, so the loader never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(@NonNull Object obj) {
        Uri uri = (Uri) obj;
        return MediaHelper.isMediaUri(uri) && !uri.getPathSegments().contains("video");
    }

    @Override
    public DataLoader.LoadResult buildLoadData(@NonNull Object obj, int width, int height, @NonNull ImageDecodeOptions imageDecodeOptions) {
        Uri uri = (Uri) obj;
        // Returns null for sizes that isValidSize rejects, so this loader serves no such request.
        if (MediaHelper.isValidSize(width, height)) {
            return new DataLoader.LoadResult<>(new ValueKey(uri), ThumbnailFetcher.create(this.context, uri, new ThumbnailFetcher.ImageQuery(this.context.getContentResolver())));
        }
        return null;
    }
}
