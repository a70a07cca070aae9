/*
 * On the emitted item, passes the list this observer was built with to the attached
 * WXImgChatFragment's updateDelFileView. The string is ignored, and the other callbacks do
 * nothing.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class WxImageDelObserver implements Observer<String> {

    public final WeChatImageScanner presenter;
    public final List fileList;

    public WxImageDelObserver(WeChatImageScanner scanner, List list) {
        presenter = scanner;
        fileList = list;
    }

    @Override
    public void onNext(String applicationContext) {
        ((WXImgChatFragment) presenter.attachedView).updateDelFileView(fileList);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable th) {
    }


    @Override
    public void onSubscribe(Disposable v) {
    }

}
