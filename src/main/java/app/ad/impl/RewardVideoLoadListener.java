/*
 * Stores the first reward video from a load in the owning KuaishouRewardVideoAd and signals
 * onAdLoaded, or passes the load error code and message to the owner's listener; prepare can only
 * show a video once this has set rewardVideo.
 */
package app.ad.impl;

import internal.util.CommonUtils;

import report.AdErrorReporter;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

/**
 * Receives the load result for one KuaishouRewardVideoAd. Results that arrive after its cancelled flag is
 * set are dropped.
 */
public class RewardVideoLoadListener implements KsLoadManager.RewardVideoAdListener {
	public final KuaishouRewardVideoAd rewardAd;

	public RewardVideoLoadListener(KuaishouRewardVideoAd rewardAd) {
		this.rewardAd = rewardAd;
	}

	// 广告加载成功的回调
	// 激励视频广告成功
	@Override
	public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
		if (rewardAd.cancelled) {
			return;
		}
		// A null or empty list stores nothing and sends the listener neither a success nor a
		// failure.
		if (list != null && list.size() > 0) {
			rewardAd.rewardVideo = list.get(0);
			if (rewardAd.listener != null) {
				rewardAd.listener.onAdLoaded();
			}
		}
	}

	@Override
	public void onError(int i, String s) {
		if (rewardAd.cancelled) {
			return;
		}
		CommonUtils.logDebug("Y计划  快手激励 onError: code: " + i + ", message: " + s);
		if (rewardAd.listener != null) {
			AdErrorReporter.reportError(i, s, rewardAd.listener);
		}
	}

	@Override
	public void onRequestResult(int i) {

	}
}
