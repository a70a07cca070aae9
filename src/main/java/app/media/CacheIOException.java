/*
 * Checked IOException for cache I/O failures, so callers must handle it.
 */
package app.media;

import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * 自定义IO异常
 */
public final class CacheIOException extends IOException {
    public CacheIOException(@Nullable String message) {
        super(message);
    }
}
