/*
 * Wraps one banner view for a placement and forwards its failure, click, show (with eCPM as price)
 * and close callbacks to the inherited listener field, dropping load, refresh, download-confirm
 * and deeplink events. load attaches the placement and listener and starts the request.
 */
package app.ads.ui;

import ad.core.AdFailure;
import ad.core.AdInteractionListener;
import ad.core.BaseAd;

import android.content.Context;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;

public final class BannerAdLoader extends BaseAd {
    public final String placementId;
    public final ATBannerView bannerView;
    public ATAdInfo lastAdInfo;

    public BannerAdLoader(final Context context, String ignored, String placementId) {
        this.placementId = placementId;
        // The view is built once per loader, so repeated load calls reuse it and replace its
        // listener.
        this.bannerView = new ATBannerView(context);
    }

    @Override
    public void load() {
        bannerView.setPlacementId(placementId);
        bannerView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onBannerLoaded() {
            }

            @Override
            public void onBannerFailed(AdError adError) {
                // Reading the field into a local keeps the null check and the call on the same
                // reference.
                AdInteractionListener i = listener;
                if (i != null) {
                    // The code is always -1; only the SDK's description carries the cause.
                    i.onAdFailed(new AdFailure(-1, adError.getDesc()));
                }
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                AdInteractionListener i = listener;
                if (i != null) i.onAdClick();
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                lastAdInfo = atAdInfo;
                AdInteractionListener i = listener;
                if (i != null) {
                    // A missing ad info reports a price of 0.0 instead of failing.
                    i.onAdPriceReceived(atAdInfo == null ? 0.0 : atAdInfo.getEcpm());
                }
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                AdInteractionListener i = listener;
                if (i != null) i.onAdClose();
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            @Override
            public void onDeeplinkCallback(boolean isSuccess, ATAdInfo atAdInfo, boolean isReturnSuccess) {
            }
        });
        bannerView.loadAd();
        // The view is handed over right after loadAd is called, not from onBannerLoaded, which is
        // empty.
        AdInteractionListener i = listener;
        if (i != null) i.onAdViewReady(bannerView);
    }
}
