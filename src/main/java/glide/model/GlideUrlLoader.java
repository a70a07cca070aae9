/*
 * Glide model loader that fetches GlideUrl models over HTTP as InputStreams. The Factory owns one
 * ModelCache of up to 500 entries and passes it to every loader it builds. Each load first
 * resolves the URL through that cache, then creates an HttpUrlFetcher using the timeout from the
 * request options.
 */
package glide.model;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;
import java.util.Objects;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;

public class GlideUrlLoader implements ModelLoader {
    /**
     * Per-request HTTP timeout in milliseconds, defaulting to 2500. It is a memory option, so it
     * does not change disk cache keys.
     */
    public static final Option<Integer> TIMEOUT = Option.memory("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    @Nullable
    public final ModelCache<GlideUrl, GlideUrl> modelCache;

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {
        public final ModelCache<GlideUrl, GlideUrl> modelCache = new ModelCache<>(500);

        @Override
        @NonNull
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new GlideUrlLoader(modelCache);
        }

        @Override
        public void teardown() {
        }
    }

    public GlideUrlLoader(@Nullable ModelCache<GlideUrl, GlideUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean handles(@NonNull Object obj) {
        GlideUrl url = (GlideUrl) obj;
        // Every GlideUrl is accepted, so this loader never declines a model.
        return true;
    }

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull Object obj, int width, int height, @NonNull Options imageDecodeOptions) {
        GlideUrl url = (GlideUrl) obj;
        GlideUrl resolvedUrl = url;
        if (this.modelCache != null) {
            // The cache is keyed with width and height 0, so the requested size never affects the
            // lookup. On a miss the URL is stored as its own value, so later equal URLs resolve to
            // that first instance.
            resolvedUrl = this.modelCache.get(url, 0, 0);
            if (resolvedUrl == null) {
                Objects.requireNonNull(this.modelCache);
                this.modelCache.put(url, 0, 0, url);
                resolvedUrl = url;
            }
        }
        return new ModelLoader.LoadData<>(resolvedUrl, new HttpUrlFetcher(resolvedUrl, imageDecodeOptions.get(TIMEOUT).intValue()));
    }
}
