package ui.mainthread;

import java.util.concurrent.Executor;

import functions.Function0;

import runtime.Lambda;

/**
 * Supplies the executor that MainThreads holds lazily.
 */
public final class MainExecutorFactory extends Lambda implements Function0<Executor> {
    public static final MainExecutorFactory INSTANCE = new MainExecutorFactory();

    public MainExecutorFactory() {
        // Arity 0: the factory takes no arguments.
        super(0);
    }

    @Override
    public Executor invoke() {
        return new MainHandlerExecutor();
    }
}
