/*
 * Wraps greenDAO delete, insert and update of one entity as lazy RxJava 1 Observables. Each DAO
 * call runs only when the Observable is subscribed, through the inherited fromCallable, and on the
 * helper's scheduler if one was given.
 */
package app.caltelix;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.Scheduler;

import org.greenrobot.greendao.AbstractDao;

public class CalteLix<T, K> extends RxSchedulerHelper {
    public final AbstractDao<T, K> dao;

    public CalteLix(AbstractDao<T, K> dao) {
        // A null scheduler leaves each Observable running on whichever thread subscribes to it.
        super(null);
        this.dao = dao;
    }

    public CalteLix(AbstractDao<T, K> dao, Scheduler scheduler) {
        super(scheduler);
        this.dao = dao;
    }

    /**
     * Delete an entity.
     *
     * @param entity related entity
     */
    public Observable<Void> delete(final T entity) {
        return fromCallable(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                dao.delete(entity);
                // Delete has no result, so the Observable emits null as its one item before
                // completing.
                return null;
            }
        });
    }

    public Observable<T> insert(final T entity) {
        return fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                dao.insert(entity);
                // Emits the same entity object that was passed in, once the DAO call has returned.
                return entity;
            }
        });
    }

    public Observable<T> update(final T entity) {
        return fromCallable(new Callable<T>() {
            @Override
            public T call() throws Exception {
                dao.update(entity);
                return entity;
            }
        });
    }

}
