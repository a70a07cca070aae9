package api.track;

import internal.LazyFactory;

import app.util2.AppUtils;

import lazy.LazyDelegate;

import text.StringUtils;

public final class ApiUtilsKt {

    public static final LazyDelegate singleThreadExecutor = LazyFactory.createSynchronizedLazy(SingleThreadExecutorProvider.INSTANCE);

    public static final String nullIfBlank(String str) {
        boolean z;
        if (str != null) {
            if (!StringUtils.isBlank(str)) {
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
