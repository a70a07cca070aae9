/*
 * Posts Kotlin lambdas to the main thread through one executor that MainExecutorFactory creates on
 * the first post and that is reused afterwards.
 */
package ui.mainthread;

import kotlin.LazyKt;

import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class MainThreads {
    public static final Lazy<Executor> mainExecutor = LazyKt.lazy(MainExecutorFactory.INSTANCE);

    public static void post(final Function0<Unit> runnable) {
        mainExecutor.getValue().execute(() -> runnable.invoke());
    }
}
