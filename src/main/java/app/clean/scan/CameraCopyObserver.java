/*
 * An Observer of Integer values that acts only through its WxCameraVideoScanner. It stores the
 * stream's Disposable on the scanner, and every callback casts the scanner's attachedView.
 */
package app.clean.scan;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;

/**
 * Forwards copy results to the WXVideoCameraFragment in attachedView and closes its loading dialog
 * on completion or error.
 */
public class CameraCopyObserver implements Observer<Integer> {

    public final WxCameraVideoScanner wxCameraVideoScanner;

    public CameraCopyObserver(WxCameraVideoScanner wxCameraVideoScanner) {
        this.wxCameraVideoScanner=wxCameraVideoScanner;
    }


    @Override
    public void onSubscribe(Disposable d) {
        // Storing the Disposable on the scanner lets code that holds the scanner dispose the
        // stream. Each new subscription replaces the Disposable stored before.
        wxCameraVideoScanner.disposable = d;
    }

    /**
     * Each count is passed straight to the fragment. The loading dialog stays open until a
     * terminal event arrives.
     */
    @Override
    public void onNext(Integer integer) {
        ((WXVideoCameraFragment)wxCameraVideoScanner.attachedView).copySuccess(integer);
    }

    /**
     * The dialog is closed before the failure callback runs. A view of any other type throws
     * ClassCastException at the cast.
     */
    @Override
    public void onError(Throwable e) {
        ((WXVideoCameraFragment)wxCameraVideoScanner.attachedView).cancelLoadingDialog();
        ((WXVideoCameraFragment)wxCameraVideoScanner.attachedView).onCopyFaile();
    }

    @Override
    public void onComplete() {
        ((WXVideoCameraFragment)wxCameraVideoScanner.attachedView).cancelLoadingDialog();
    }
}
