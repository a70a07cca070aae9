package app.scheduler;

/** Starts the scheduler that it is given. */
public final class SchedulerRunnable implements Runnable {
    public final TaskScheduler scheduler;

    public SchedulerRunnable(TaskScheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public void run() {
        scheduler.started = true;
    }
}
