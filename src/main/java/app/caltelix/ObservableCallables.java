/*
 * Turns a Callable into an Observable that calls it again on each subscription, emitting its
 * result once or passing any thrown Exception on as onError.
 */
package app.caltelix;

import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func0;

public class ObservableCallables {
    public static <T> Observable<T> defer(final Callable<T> callable) {
        return Observable.defer(new Func0<Observable<T>>() {
            @Override
            public Observable<T> call() {
                try {
                    return Observable.just(callable.call());
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        });
    }
}
