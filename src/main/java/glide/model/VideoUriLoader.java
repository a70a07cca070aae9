package glide.model;

import app.media.MediaHelper;

import decode.ImageDecodeOptions;

import thumb.ThumbnailFetcher;

import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.InputStream;

import key.ValueKey;

import loader.DataLoader;
import loader.DataLoaderFactory;
import loader.MultiLoaderFactory;

import video.VideoFrameDecoder;

public class VideoUriLoader implements DataLoader {
    public final Context context;

    public static class Factory implements DataLoaderFactory<Uri, InputStream> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        @Override
        @NonNull
        public DataLoader<Uri, InputStream> build(MultiLoaderFactory multiFactory) {
            return new VideoUriLoader(context);
        }
    }

    public VideoUriLoader(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public boolean handles(@NonNull Object obj) {
        Uri uri = (Uri) obj;
        // contains compares whole segments, so "video" must be a complete path segment; a
        // substring like "videos" does not match.
        return MediaHelper.isMediaUri(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    @Nullable
    public DataLoader.LoadResult buildLoadData(@NonNull Object obj, int width, int height, @NonNull ImageDecodeOptions imageDecodeOptions) {
        Uri uri = (Uri) obj;
        boolean z = false;
        if (MediaHelper.isValidSize(width, height)) {
            Long l = (Long) imageDecodeOptions.get(VideoFrameDecoder.TARGET_FRAME);
            // Only an explicit TARGET_FRAME of -1 is served. If the option is absent or holds any
            // other value, this returns null.
            if (l != null && l.longValue() == -1) {
                z = true;
            }
            if (z) {
                return new DataLoader.LoadResult<>(new ValueKey(uri), ThumbnailFetcher.create(this.context, uri, new ThumbnailFetcher.VideoQuery(this.context.getContentResolver())));
            }
        }
        return null;
    }
}
