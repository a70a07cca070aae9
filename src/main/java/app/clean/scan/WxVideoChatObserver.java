package app.clean.scan;

import app.clean.rx.Observer2;

import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;

import o00oOooO.o00Oo00_2;

public class WxVideoChatObserver implements Observer2 {

    public final WxVideoChatScanner loader;

    public WxVideoChatObserver(WxVideoChatScanner loader) {
        this.loader = loader;
    }

    @Override
    public void onSubscribe(o00Oo00_2 d) {

    }

    @Override
    public void onNext(Object o) {
        // Sizes are recomputed before the list reaches the fragment.
        loader.updateTitleSizes(loader.titles);
        WXVideoChatFragment fragment = (WXVideoChatFragment) loader.mView;
        fragment.updateImgChat(loader.titles);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {
        // onError does nothing, so only completion closes the loading dialog.
        WXVideoChatFragment fragment = (WXVideoChatFragment) loader.mView;
        fragment.cancelLoadingDialog();
    }
}
