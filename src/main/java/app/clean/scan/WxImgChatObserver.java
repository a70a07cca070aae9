/*
 * Each emitted item has WeChatImageScanner compute title sizes over its files, then hands those
 * files to the attached WXImgChatFragment.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WxImgChatObserver implements Observer<String> {

    public final WeChatImageScanner presenter;

    public WxImgChatObserver(WeChatImageScanner scanner) {
        presenter = scanner;
    }

    @Override
    public void onNext(String applicationContext) {
        presenter.computeTitleSizes(presenter.files);
        ((WXImgChatFragment) presenter.attachedView).updateImgChat(presenter.files);
    }

    /**
     * Completion closes the loading dialog; an error shows what was found.
     */
    @Override
    public void onComplete() {
        ((WXImgChatFragment) presenter.attachedView).cancelLoadingDialog();

    }

    @Override
    public void onError(Throwable th) {
        // onNext ignores its argument, so null works here: the fragment still receives the files
        // found before the error, but the dialog stays open.
        onNext(null);
    }

    
    @Override
    public void onSubscribe(Disposable v) {
    }
}
