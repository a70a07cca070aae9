/*
 * Loads one feed ad for a numeric scene id and passes the first ad's view to the listener
 * inherited from BaseAd. The constructor initialises the SDK with the app id. load parses the
 * scene id, requests ads, and on success keeps the first ad in feedAd so that
 * FeedAdInteractionListener can read its eCPM when the ad is shown.
 */
package app.ad.impl;

import ad.core.AdFailure;
import ad.core.BaseAd;

import report.AdErrorReporter;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;

import java.util.ArrayList;
import java.util.List;

import ad.sdk.SdkInitializer;

import kotlin.collections.CollectionsKt;

public final class FeedAd extends BaseAd {
	public final Context context;
	public KsFeedAd feedAd;
	public final String sceneIdText;

	public FeedAd(Context context, String appId, String sceneIdText) {
		this.context = context;
		this.sceneIdText = sceneIdText;
		SdkInitializer.init(context, appId);
	}

	@Override
	public void load() {
		long sceneId;
		// A scene id that is not a valid long, such as "abc", is reported as failure code -1 with
		// the exception message, or an empty string if there is none, and no request is made.
		try {
			sceneId = Long.parseLong(sceneIdText);
		} catch (Exception e) {
			e.printStackTrace();
			if (listener != null) {
				final String message = e.getMessage();
				listener.onAdFailed(new AdFailure(-1, message == null ? "" : message));
			}
			return;
		}
		KsScene.Builder builder = new KsScene.Builder(sceneId);
		KsScene scene = builder.build();

		// Asks for a single ad, though the success callback still handles a list of any size.
		scene.setAdNum(1);
		KsAdSDK.getLoadManager().loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
			// 广告加载失败
			@Override
			public void onError(int code, String msg) {
				if (listener != null) {
					AdErrorReporter.reportError(code, msg, listener);
				}
			}

			// 广告加载成功
			@Override
			public void onFeedAdLoad(List<KsFeedAd> list) {
				if (list == null || list.isEmpty()) {
					if (listener != null) {
						AdErrorReporter.reportError(-1, "no ad", listener);
					}
					return;
				}
				// Each returned ad gets an interaction listener that points back at this FeedAd,
				// but only the first ad is kept and its view offered.
				for (KsFeedAd feedAd : list) {
					feedAd.setAdInteractionListener(new FeedAdInteractionListener(FeedAd.this));
				}
				feedAd = list.get(0);
				List<View> fullVideoListView = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
				for (KsFeedAd item : list) {
					fullVideoListView.add(item.getFeedView(FeedAd.this.getContext()));
				}
				View feedView = fullVideoListView.get(0);

				if (feedView != null) {
					if (listener != null) {
						listener.onAdViewReady(feedView);
					}
				}
			}
		});
	}

	public final Context getContext() {
		return context;
	}
}
