package app.scheduler;

import android.os.Handler;
import android.os.Looper;

/**
 * The cleaner's main-thread scheduler. InitTask starts it 8 s after the start when the app switch
 * is on; the tree holds none of the jobs it would then run.
 */
public final class TaskScheduler {
    private static final TaskScheduler instance = new TaskScheduler();

    public final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskScheduler getInstance() {
        return instance;
    }
}
