package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

import o0O0OO0.OooO0O0_2;
import o0O0OO0.OooO0OO_2;

public class WxImgSaveObserver implements OooO0O0_2 {

    public final WxImgSaveScanner loader;

    public WxImgSaveObserver(WxImgSaveScanner loader) {
        this.loader = loader;
    }

    @Override
    public void OooO0OO(OooO0OO_2 s) {
        // Asks for an unbounded number of items.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void OooO0O0(Object o) {
        // Sizes are recomputed first, so the group totals the fragment shows match their entries.
        loader.updateTitleSizes(loader.titles);
        WXImgSaveListFragment fragment = (WXImgSaveListFragment) loader.mView;
        fragment.updateImgSaveList(loader.titles);
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onComplete() {
    }
}
