/*
 * Reactive Streams subscriber for the saved-image scan. On every item it recomputes group sizes on
 * WxImgSaveScanner and passes its titles to the attached WXImgSaveListFragment.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class WxImgSaveObserver implements Subscriber {

    public final WxImgSaveScanner loader;

    public WxImgSaveObserver(WxImgSaveScanner loader) {
        this.loader = loader;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Long.MAX_VALUE asks for unbounded demand, so the publisher never waits for further
        // requests.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(Object o) {
        loader.updateTitleSizes(loader.titles);
        WXImgSaveListFragment fragment = (WXImgSaveListFragment) loader.attachedView;
        fragment.updateImgSaveList(loader.titles);
    }

    @Override
    public void onError(Throwable t) {
        // An error is handled like an item, so the list shows whatever the scan had gathered
        // before failing.
        onNext(null);
    }

    @Override
    public void onComplete() {
    }
}
