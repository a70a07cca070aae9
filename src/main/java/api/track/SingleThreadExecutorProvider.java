/*
 * Lazy initializer behind ApiUtilsKt.singleThreadExecutor. Its executor runs submitted tasks one
 * at a time, in order, on one named thread.
 */
package api.track;

import java.util.concurrent.Executors;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SingleThreadExecutorProvider extends Lambda implements Function0 {

    public static final SingleThreadExecutorProvider INSTANCE = new SingleThreadExecutorProvider();

    public SingleThreadExecutorProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "\u200bcn.solroto.api.ExKt$SINGLE_THREAD_EXECUTOR$2"));
    }
}
