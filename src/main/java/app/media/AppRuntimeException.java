/*
 * Exception for application errors that callers need not declare or catch.
 */
package app.media;

import androidx.annotation.Nullable;

/**
 * 自定义运行时异常
 */
public final class AppRuntimeException extends RuntimeException {

    public AppRuntimeException(@Nullable String message) {
        super(message);
    }
}
