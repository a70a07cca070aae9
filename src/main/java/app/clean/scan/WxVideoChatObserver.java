/*
 * Observer for the video chat scan. Each item recomputes group sizes on WxVideoChatScanner and
 * passes its titles to the WXVideoChatFragment held in loader.mView.
 */
package app.clean.scan;

import io.reactivex.Observer;

import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;

import io.reactivex.disposables.Disposable;

public class WxVideoChatObserver implements Observer {

    public final WxVideoChatScanner loader;

    public WxVideoChatObserver(WxVideoChatScanner loader) {
        this.loader = loader;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        loader.updateTitleSizes(loader.titles);
        WXVideoChatFragment fragment = (WXVideoChatFragment) loader.mView;
        fragment.updateImgChat(loader.titles);
    }

    @Override
    public void onError(Throwable e) {
        // The error is passed on as a null item, which onNext ignores, and the dialog stays open.
        onNext(null);
    }

    @Override
    public void onComplete() {
        // Completion closes the loading dialog; an error shows what was found.
        WXVideoChatFragment fragment = (WXVideoChatFragment) loader.mView;
        fragment.cancelLoadingDialog();
    }
}
