/*
 * Observer that passes each emitted Long to deleteResult on the QQCleanHomeActivity in
 * owner.attachedView; errors and completion do nothing.
 */
package cleaner;

import com.solroto.clean.tool.qq.activity.QQCleanHomeActivity;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public class QQDeleteObserver implements Observer {

    public QQDeleteObserver(CleanFileScanner cleanFileScanner) {
        this.owner = cleanFileScanner;
    }

    public final CleanFileScanner owner;

    @Override
    public void onNext(Object o) {
        Long size = (Long) o;
        ((QQCleanHomeActivity) owner.attachedView).deleteResult(size);
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
