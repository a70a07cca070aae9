package image.loader;

import com.airbnb.lottie.network.NetworkCache;
import com.airbnb.lottie.network.NetworkFetcher;

import androidx.annotation.RestrictTo;

/**
 * Keeps static state shared across callers: a reference count and volatile network cache and
 * fetcher slots.
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SharedImageState {
    public static int refCount;
    public static volatile NetworkCache cacheInstance;
    public static volatile NetworkFetcher settingsInstance;

    /**
     * Lowers refCount by one but never below zero, and always returns 0.
     */
    public static float decrementRef(String name) {
        if (refCount > 0) {
            refCount--;
        }
        return 0;
    }
}
