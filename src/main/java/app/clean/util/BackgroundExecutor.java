/*
 * Hands work to one thread pool that the whole process shares.
 */
package app.clean.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs scan work off the main thread.
 */
public final class BackgroundExecutor {

    /**
     * A cached pool reuses idle threads and starts a new one whenever none is free.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private BackgroundExecutor() {
    }

    public static void execute(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
