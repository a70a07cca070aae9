/*
 * Runs a deferred job chosen by kind and casts its three untyped fields to match that kind. Kind 0
 * binds a feed ad's interaction handling to the parent of its rendered view. Any other kind passes
 * two lists to the virus scan fragment's result display.
 */
package app.ad.feed;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.baidu.mobads.sdk.api.FeedNativeView;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.solroto.clean.ui.viruskill.fragment.NewVirusScanFragment;

import java.util.ArrayList;

public final class AdViewTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object response;
    public final Object adSlot;


    public AdViewTask(Object target, Object response, Object adSlot, int kind) {
        this.kind = kind;
        this.target = target;
        this.response = response;
        this.adSlot = adSlot;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FeedNativeView feedNativeView = (FeedNativeView) this.target;
                XAdNativeResponse xAdNativeResponse = (XAdNativeResponse) this.response;
                BaiduFeedAd baiduFeedAd = (BaiduFeedAd) this.adSlot;
                // This runs later from the view's queue, not during loading. If the view still has
                // no ViewGroup parent at that point, registration is skipped and no exposures or
                // clicks reach the listener.
                ViewParent parent = feedNativeView.getParent();
                ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                if (viewGroup != null) {
                    xAdNativeResponse.registerViewForInteraction(viewGroup, new AdInteractionForwarder(baiduFeedAd));
                    return;
                }
                return;
            default:
                NewVirusScanFragment newVirusScanFragment = (NewVirusScanFragment) this.target;
                ArrayList firstList = (ArrayList) this.response;
                ArrayList secondList = (ArrayList) this.adSlot;
                NewVirusScanFragment.showScanResult(newVirusScanFragment, firstList, secondList);
                return;
        }
    }
}
