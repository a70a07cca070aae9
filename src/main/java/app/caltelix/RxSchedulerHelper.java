/*
 * Base for the Rx helpers. fromCallable wraps a Callable with ObservableCallables.defer, then
 * applySchedule moves the subscription onto the stored scheduler, or leaves it on the subscribing
 * thread when that scheduler is null.
 */
package app.caltelix;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;

public class RxSchedulerHelper {
    public final Scheduler scheduler;

    public RxSchedulerHelper() {
        scheduler = null;
    }

    public RxSchedulerHelper(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    /**
     * 将任务转为Observable做调度
     */
    public <R> Observable<R> fromCallable(Callable<R> callable) {
        return applySchedule(ObservableCallables.defer(callable));
    }

    public <R> Observable<R> applySchedule(Observable<R> source) {
        return scheduler == null ? source : source.subscribeOn(scheduler);
    }
}
