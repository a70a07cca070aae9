/*
 * Observer that, on each emission, passes the presenter's full appInfos list to the attached
 * CleanInstallPackageActivity via updateData. Subscription, errors and completion do nothing.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class InstallPackageObserver implements Observer {

    public final AppPackagePresenter presenter;

    public InstallPackageObserver(AppPackagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(Object o) {
        // Values must be Strings, since the cast throws for anything else; the value itself is not
        // used.
        String s = (String) o;
        AppPackagePresenter appPackagePresenter = presenter;
        ((CleanInstallPackageActivity)appPackagePresenter.attachedView).updateData(appPackagePresenter.appInfos);
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
