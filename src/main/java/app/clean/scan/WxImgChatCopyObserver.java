/*
 * Passes an Integer stream from a copy job to the WXImgChatFragment attached to a
 * WeChatImageScanner. Each value goes to copySuccess, and an error also calls onCopyFaile. The
 * Disposable is stored on the scanner so the job can be cancelled from there.
 */
package app.clean.scan;

import io.reactivex.Observer;

import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

import io.reactivex.disposables.Disposable;

public class WxImgChatCopyObserver implements Observer {
    public final WeChatImageScanner presenter;

    public WxImgChatCopyObserver(WeChatImageScanner presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        WXImgChatFragment view = (WXImgChatFragment) presenter.attachedView;
        // Items must be Integer, or the cast throws ClassCastException.
        view.copySuccess((Integer) o);
    }

    @Override
    public void onError(Throwable e) {
        WXImgChatFragment view = (WXImgChatFragment) presenter.attachedView;
        view.cancelLoadingDialog();
        view.onCopyFaile();
    }

    @Override
    public void onComplete() {
        // Completion closes the loading dialog, as does onError.
        WXImgChatFragment view = (WXImgChatFragment) presenter.attachedView;
        view.cancelLoadingDialog();
    }
}
