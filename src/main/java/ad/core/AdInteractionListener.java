/*
 * Declares the callbacks an ad reports to its owner: clicks, closing, exposure, impression, load,
 * failure, price and a ready view.
 */
package ad.core;

import android.view.View;

public interface AdInteractionListener {
    void onAdClick();

    void onAdClose();

    void onAdExposed();

    void onAdFailed(AdFailure error);

    void onAdImpression();

    void onAdLoaded();

    void onAdPriceReceived(double price);

    void onAdViewReady(View view);
}
