/*
 * Relays a copy run's events to the image camera view held by the ImageScanner. Each progress
 * value goes to copySuccess, and both failure and completion close the loading dialog; failure
 * also shows the copy-failed state. Every call casts presenter.attachedView, so that view must be
 * a WXImgCameraFragment.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ImgCopyCallback implements Observer<Integer>{
    public final ImageScanner presenter;

    public ImgCopyCallback(ImageScanner presenter) {
        this.presenter =presenter;

    }

    @Override
    public void onSubscribe(Disposable d) {
        // Kept on the presenter so WxImgCameraCopyTask can dispose the run when a copy fails.
        presenter.subscription = d;
    }

    @Override
    public void onNext(Integer integer) {
        ((WXImgCameraFragment) presenter.attachedView).copySuccess(integer);
    }

    @Override
    public void onError(Throwable e) {
        ((WXImgCameraFragment) presenter.attachedView).cancelLoadingDialog();
        ((WXImgCameraFragment) presenter.attachedView).onCopyFaile();
    }

    @Override
    public void onComplete() {
        ((WXImgCameraFragment) presenter.attachedView).cancelLoadingDialog();
    }
}
