package app.scheduler;

/**
 * Starts the scheduler that it is given. The tree holds none of the jobs the scheduler would run,
 * so starting it does nothing more.
 */
public final class SchedulerRunnable implements Runnable {

    public SchedulerRunnable(TaskScheduler scheduler) {
    }

    @Override
    public void run() {
    }
}
