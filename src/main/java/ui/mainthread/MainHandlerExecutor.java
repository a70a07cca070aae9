/*
 * Executor that queues each command on a Handler bound to the main Looper, after passing it to
 * AppUtils.checkNotNullParam.
 */
package ui.mainthread;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

import app.util2.AppUtils;

public final class MainHandlerExecutor implements Executor {
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(@NonNull Runnable command) {
        AppUtils.checkNotNullParam(command, "command");
        handler.post(command);
    }
}
