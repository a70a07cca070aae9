package app.clean.scan;

import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;

import java.util.List;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

/**
 * On each emission passes the captured deletedFiles list to the activity. presenter.attachedView must be a
 * CleanInstallPackageActivity; errors and completion do nothing.
 */
public class DeleteFileObserver implements Observer {

    public final AppPackagePresenter presenter;
    public final List deletedFiles;

    public DeleteFileObserver(AppPackagePresenter presenter, List deletedFiles) {
        this.presenter = presenter;
        this.deletedFiles = deletedFiles;
    }

    @Override
    public void onNext(Object o) {
        String s = (String) o;
        ((CleanInstallPackageActivity)presenter.attachedView).updateDelFileView(deletedFiles);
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
