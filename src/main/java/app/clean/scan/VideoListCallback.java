/*
 * Each time a run emits, pushes presenter.videos to the video manage screen, and closes its
 * loading dialog on completion. The emitted string is ignored and errors do nothing.
 * presenter.activity must be a CleanVideoManageActivity for the casts to succeed.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class VideoListCallback implements Observer<String>{
    public final VideoManagePresenter presenter;

    public VideoListCallback(VideoManagePresenter presenter) {
        this.presenter=presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String s) {
        ((CleanVideoManageActivity) presenter.activity).updateData(presenter.videos);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        ((CleanVideoManageActivity) presenter.activity).cancelLoadingDialog();
    }
}
