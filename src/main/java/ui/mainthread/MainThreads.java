package ui.mainthread;

import internal.util.CommonUtils;

import androidx.core.widget.OooO00o_2;

import java.util.concurrent.Executor;

import kotlin.Lazy;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class MainThreads {
    public static final Lazy<Executor> mainExecutor = CommonUtils.createSynchronizedLazy(MainExecutorFactory.INSTANCE);

    /**
     * Queues onto the main looper, so it runs later even when called from the main thread.
     */
    public static void post(final Function0<Unit> runnable) {
        ((Lazy<Executor>) mainExecutor).getValue().execute(new OooO00o_2(runnable, 11));
    }
}
