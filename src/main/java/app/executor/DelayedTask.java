package app.executor;

/**
 * A task for the app's executor: running it does its work.
 */
public abstract class DelayedTask implements Runnable {

    public abstract void doWork();

    @Override
    public final void run() {
        doWork();
    }
}
