/*
 * On each emitted value, recomputes the group sizes of presenter.titles and hands the groups to
 * the video camera view; the value itself is ignored. Completion closes the loading dialog.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class VideoCopyCallback implements Observer<String>{
    public final WxCameraVideoScanner presenter;

    public VideoCopyCallback(WxCameraVideoScanner presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(String integer) {
        presenter.updateTitleSizes(presenter.titles);
        ((WXVideoCameraFragment) presenter.attachedView).updateImgCamera(presenter.titles);
    }

    @Override
    public void onError(Throwable e) {
        // An error takes the same refresh path as a result, so the view still shows whatever
        // groups were filled.
        onNext(null);
    }

    @Override
    public void onComplete() {
        ((WXVideoCameraFragment) presenter.attachedView).cancelLoadingDialog();
    }
}
