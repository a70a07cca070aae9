package ui.mainthread;

import internal.util.CommonUtils;

import androidx.core.widget.OooO00o_2;

import java.util.concurrent.Executor;

import core.Lazy;
import core.LazyDelegate;
import core.Unit;

import functions.Function0;

public final class MainThreads {
    public static final Lazy<Executor> mainExecutor = CommonUtils.createSynchronizedLazy(MainExecutorFactory.INSTANCE);

    /**
     * Queues onto the main looper, so it runs later even when called from the main thread.
     */
    public static void post(final Function0<Unit> runnable) {
        ((LazyDelegate<Executor>) mainExecutor).getValue().execute(new OooO00o_2(runnable, 11));
    }
}
