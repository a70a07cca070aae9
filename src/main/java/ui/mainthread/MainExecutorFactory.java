/*
 * Kotlin zero-argument function whose shared INSTANCE is MainThreads' lazy initializer; each
 * invoke returns a new MainHandlerExecutor.
 */
package ui.mainthread;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MainExecutorFactory extends Lambda<Executor> implements Function0<Executor> {
    public static final MainExecutorFactory INSTANCE = new MainExecutorFactory();

    public MainExecutorFactory() {
        super(0);
    }

    @Override
    public Executor invoke() {
        return new MainHandlerExecutor();
    }
}
