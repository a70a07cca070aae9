/*
 * Holds a lazily created single-thread executor and a helper that turns blank strings into null.
 */
package api.track;

import kotlin.LazyKt;

import app.util2.AppUtils;

import kotlin.Lazy;

import kotlin.text.StringsKt;

public final class ApiUtilsKt {

    public static final Lazy singleThreadExecutor = LazyKt.lazy(SingleThreadExecutorProvider.INSTANCE);

    /**
     * Returns null for null or whitespace-only input, e.g. "  " gives null while " a " comes back
     * as is.
     */
    public static final String nullIfBlank(String str) {
        boolean z;
        if (str != null) {
            if (!StringsKt.isBlank(str)) {
                z = false;
                return z ? null : str;
            }
        }
        z = true;
        return z ? null : str;
    }

    public static final void logInfo(String str, String str2) {
        AppUtils.checkNotNullParam(str2, "msg");
    }
}
