package image.loader;

import image.core.ImageCache;
import image.core.SettingsStore;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class SharedImageState {
    public static int refCount;
    public static volatile ImageCache cacheInstance;
    public static volatile SettingsStore settingsInstance;

    /**
     * Never lets refCount go below zero. name is ignored and the result is always 0.
     */
    public static float decrementRef(String name) {
        if (refCount > 0) {
            refCount--;
        }
        return 0;
    }
}
