/*
 * Runnable that, when run, prepares the shared TaskScheduler with the stored context, then posts a
 * new runnable built from that context to the scheduler's handler.
 */
package util.delay;

import android.content.Context;

import androidx.camera.core.WechatCacheSizeRunnable;

import app.util2.AppUtils;

public final class DelayedTask implements Runnable {
    public final Context context;
    public final long delayMillis;

    public DelayedTask(Context context, long delayMillis) {
        this.context = context;
        this.delayMillis = delayMillis;
    }

    @Override
    public final void run() {
        Context context = this.context;
        long delayMillis = this.delayMillis;
        AppUtils.checkNotNullParam(context, "$context");
        TaskScheduler scheduler = TaskScheduler.INSTANCE;
        // prepare is called before the handler is fetched. The delay counts from when run
        // executes, not from when this task was constructed.
        scheduler.prepare(context, true);
        WechatCacheSizeRunnable task = new WechatCacheSizeRunnable(context, 14);
        scheduler.getHandler().postDelayed(task, delayMillis);
    }
}
