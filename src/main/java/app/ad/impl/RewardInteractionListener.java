/*
 * Relays playback events of a shown reward video to the owning KuaishouRewardVideoAd's listener:
 * play errors become reported failures, reward verification becomes an impression, play start
 * reports the eCPM, and clicks and page dismissal become click and close.
 */
package app.ad.impl;

import report.AdErrorReporter;

import android.util.Log;

import com.kwad.sdk.api.KsRewardVideoAd;

public class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
	public final KuaishouRewardVideoAd rewardAd;

	public RewardInteractionListener(KuaishouRewardVideoAd rewardAd) {
		this.rewardAd = rewardAd;
	}

	// 激励视频广告播放错误的回调
	@Override
	public void onVideoPlayError(int code, int extra) {
		Log.d("o00000OO", "code = " + code + "  extra = " + extra);
		if (rewardAd.listener != null) {
			// The SDK's extra value only reaches the log; the reported message is always "error".
			AdErrorReporter.reportError(code, "error", rewardAd.listener);
		}
	}

	@Override
	public void onRewardStepVerify(int i, int i1) {

	}

	// 激励视频广告转化回调（此时视为用户满足得到奖励的条件了，可以下发奖励）
	@Override
	public void onRewardVerify() {
		if (rewardAd.listener != null) {
			rewardAd.listener.onAdImpression();
		}
	}

	// 激励视频广告点击的回调
	@Override
	public void onAdClicked() {
		if (rewardAd.listener != null) {
			rewardAd.listener.onAdClick();
		}
	}

	//激励视频开始播放的回调
	@Override
	public void onVideoPlayStart() {
		if (rewardAd.listener != null) {
			// Reads rewardVideo from the owner, which prepare checked for null before showing it.
			rewardAd.listener.onAdPriceReceived(rewardAd.rewardVideo.getECPM());
		}
	}

	// 激励视频播放结束的回调
	@Override
	public void onVideoPlayEnd() {

	}

	//激励视频广告关闭的回调
	@Override
	public void onPageDismiss() {

		if (rewardAd.listener != null) {
			rewardAd.listener.onAdClose();
		}
	}

	// 跳过激励视频广告观看的回调
	@Override
	public void onVideoSkipToEnd(long l) {

	}
}
