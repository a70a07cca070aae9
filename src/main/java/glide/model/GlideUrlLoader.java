package glide.model;

import decode.DecodeOption;
import decode.ImageDecodeOptions;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.data.HttpUrlFetcher;

import java.io.InputStream;
import java.util.Objects;

import loader.ImageUrl;
import loader.ModelCache;
import loader.DataLoaderFactory;
import loader.MultiLoaderFactory;
import loader.DataLoader;

public class GlideUrlLoader implements DataLoader {
    /**
     * The default of 2500 is passed to HttpUrlFetcher as its timeout whenever the options do not
     * override it.
     */
    public static final DecodeOption<Integer> TIMEOUT = DecodeOption.create("com.bumptech.glide.load.model.stream.HttpGlideUrlLoader.Timeout", 2500);
    @Nullable
    public final ModelCache<ImageUrl, ImageUrl> modelCache;

    public static class Factory implements DataLoaderFactory<ImageUrl, InputStream> {
        /**
         * One cache, sized 500, is shared by every loader this Factory builds.
         */
        public final ModelCache<ImageUrl, ImageUrl> modelCache = new ModelCache<>(500);

        @Override
        @NonNull
        public DataLoader<ImageUrl, InputStream> build(MultiLoaderFactory multiFactory) {
            return new GlideUrlLoader(modelCache);
        }
    }

    public GlideUrlLoader(@Nullable ModelCache<ImageUrl, ImageUrl> modelCache) {
        this.modelCache = modelCache;
    }

    @Override
    public boolean handles(@NonNull Object obj) {
        ImageUrl url = (ImageUrl) obj;
        // Every ImageUrl is accepted.
        return true;
    }

    @Override
    public DataLoader.LoadResult buildLoadData(@NonNull Object obj, int width, int height, @NonNull ImageDecodeOptions imageDecodeOptions) {
        ImageUrl url = (ImageUrl) obj;
        ImageUrl resolvedUrl = url;
        ModelCache<ImageUrl, ImageUrl> cache = this.modelCache;
        if (cache != null) {
            // The key uses width and height of 0, so lookups ignore the requested size. The probe
            // key is released right after the get.
            ModelCache.CacheKey cacheKey = ModelCache.CacheKey.obtain(url, 0, 0);
            resolvedUrl = (ImageUrl) cache.cache.get(cacheKey);
            cacheKey.release();
            // Equal URLs are interned: the first instance seen is stored and returned for later
            // lookups.
            if (resolvedUrl == null) {
                ModelCache<ImageUrl, ImageUrl> currentCache = this.modelCache;
                Objects.requireNonNull(currentCache);
                // A fresh key is obtained because the probe key was released, and this one stays
                // with the cache.
                currentCache.cache.put(ModelCache.CacheKey.obtain(url, 0, 0), url);
                resolvedUrl = url;
            }
        }
        // With no cache, the url is fetched exactly as given.
        return new DataLoader.LoadResult<>(resolvedUrl, new HttpUrlFetcher(resolvedUrl, imageDecodeOptions.get(TIMEOUT).intValue()));
    }
}
