/*
 * Forwards interaction events from a feed ad to its owning FeedAd's listener: a click becomes
 * onAdClick, a show reports a price, and a dislike counts as closing the ad.
 */
package app.ad.impl;

import com.kwad.sdk.api.KsFeedAd;

public final class FeedAdInteractionListener implements KsFeedAd.AdInteractionListener {
	public final FeedAd owner;

	public FeedAdInteractionListener(FeedAd owner) {
		this.owner = owner;
	}

	@Override
	public void onAdClicked() {
		if (owner.listener != null) {
			owner.listener.onAdClick();
		}
	}

	@Override
	public void onAdShow() {
		if (owner.listener != null) {
			KsFeedAd feedAd = owner.feedAd;
			// Reports a price of 0.0 when the owner holds no ad yet.
			owner.listener.onAdPriceReceived(feedAd == null ? 0.0 : feedAd.getECPM());
		}
	}

	@Override
	public void onDislikeClicked() {
		if (owner.listener != null) {
			owner.listener.onAdClose();
		}
	}

	@Override
	public void onDownloadTipsDialogDismiss() {

	}

	@Override
	public void onDownloadTipsDialogShow() {

	}
}
