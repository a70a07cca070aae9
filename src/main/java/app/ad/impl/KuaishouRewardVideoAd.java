/*
 * Loads and shows a reward video ad. The constructor parses the scene id and landscape flag,
 * initialises the SDK and holds the top activity weakly. load clears any earlier video and starts
 * a request whose listener fills rewardVideo. prepare then shows that video in the held activity.
 */
package app.ad.impl;

import ad.core.BaseAd;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.appcompat.widget.RewardVideoLoadTimeout;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;

import java.lang.ref.WeakReference;

import ad.sdk.SdkInitializer;

import app.track.ActivityTracker;

public class KuaishouRewardVideoAd extends BaseAd {
	public static final int defaultCode = 0;
	public KsRewardVideoAd rewardVideo;
	public boolean cancelled;
	public boolean landscape;
	public long sceneId;
	public WeakReference<Activity> activityRef;

	public KuaishouRewardVideoAd(Context context, final String appID, final String slotID, final String isLandscape) {
		// A slot id that is not a valid long throws NumberFormatException from the constructor;
		// any text other than "true", ignoring case, leaves landscape false.
		sceneId = Long.parseLong(slotID);
		landscape = Boolean.parseBoolean(isLandscape);
		SdkInitializer.init(context, appID);
		activityRef = new WeakReference<>(ActivityTracker.getTopActivity());
	}

	// 快手物料的加载
	@Override
	public void load() {
		rewardVideo = null;
		final KsScene scene = new KsScene.Builder(sceneId).build();
		KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new RewardVideoLoadListener(this));

		// Posts a RewardVideoLoadTimeout task to the main thread, ten seconds after the request
		// starts.
		new Handler(Looper.getMainLooper()).postDelayed(new RewardVideoLoadTimeout(this, 4), 10000);
	}

	/**
	 * 快手激励广播视频广告的展示
	 */
	@Override
	public void prepare() {
		final KsVideoPlayConfig config = new KsVideoPlayConfig.Builder ()
				.showLandscape(landscape).build();
		// Showing is skipped, with only a log line, when no video has loaded yet or the held
		// activity has been garbage collected.
		if (rewardVideo == null || activityRef.get() == null) {
			Log.d("o00000OO", "showRewardVideoAd: 暂无可用激励视频广告，请等待缓存加载或者重新刷新");
			return;
		}

		rewardVideo.setRewardAdInteractionListener(new RewardInteractionListener(this));

		rewardVideo.showRewardVideoAd(activityRef.get(), config);
	}
}
