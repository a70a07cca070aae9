package app.clean.scan;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;

import java.util.List;

/**
 * On each emission, passes the list to the CleanVideoManageActivity in attachedView. The cast
 * throws if anything else is stored there. Errors are ignored.
 */
public class VideoListObserver implements Observer<String> {
    public final VideoManagePresenter presenter;
    public final List files;

    public VideoListObserver(VideoManagePresenter presenter, List list) {
        this.presenter=presenter;
        this.files=list;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String imei) {
        ((CleanVideoManageActivity)presenter.attachedView).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
