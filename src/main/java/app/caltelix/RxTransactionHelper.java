/*
 * Runs a Callable inside a greenDAO session transaction as a lazy Observable. Each subscription
 * calls callInTx on the session, on the optional scheduler, and emits the callable's result or its
 * error.
 */
package app.caltelix;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;

import org.greenrobot.greendao.AbstractDaoSession;

public class RxTransactionHelper extends RxSchedulerHelper {
    public final AbstractDaoSession database;

    public RxTransactionHelper(AbstractDaoSession database) {
        // Implicitly uses the no-argument base constructor, so the scheduler is null and work runs
        // on the subscribing thread.
        this.database = database;
    }

    public RxTransactionHelper(AbstractDaoSession database, Scheduler scheduler) {
        super(scheduler);
        this.database = database;
    }

    public <T> Observable<T> call(final Callable<T> callable) {
        return fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                return database.callInTx(callable);
            }
        });
    }
}
