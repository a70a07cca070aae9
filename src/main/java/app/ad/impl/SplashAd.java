/*
 * Loads a splash screen ad for a numeric scene id and later places its view in a caller's
 * container. load stores the returned ad in splashAd and signals onAdLoaded. showInContainer does
 * nothing until that has happened; then it replaces the container's children with the ad view.
 * That view's callbacks report the eCPM on show, clicks and display errors, and treat both the
 * natural end and a skip as a close.
 */
package app.ad.impl;

import internal.util.CommonUtils;

import ad.core.BaseAd;

import report.AdErrorReporter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;

import ad.sdk.SdkInitializer;

public class SplashAd extends BaseAd {
	public static final int defaultCode = 0;
	public KsSplashScreenAd splashAd;
	public final String sceneIdText;

	public SplashAd(Context context, String appID, String splashID) {
		SdkInitializer.init(context, appID);
		sceneIdText = splashID;
	}

	/**
	 * 快手开屏广告的展示
	 * @param container 广告的容器
	 */
	@Override
	public void showInContainer(@NonNull ViewGroup container) {

		// Called before a load has succeeded, this returns without touching the container.
		if (splashAd == null) {
			return;
		}

		// Earlier children are removed so the ad view is the container's only child.
		container.removeAllViews();
		View splashView = splashAd.getView (container.getContext(), new KsSplashScreenAd.SplashScreenAdInteractionListener() {
			// 广告展示的回调
			@Override
			public void onAdShowStart() {
				Log.d("o0000Ooo", "开屏广告显示开始");
				if (listener != null) {
					listener.onAdPriceReceived(splashAd.getECPM());
				}
			}

			// 广告显示结束的回调
			@Override
			public void onAdShowEnd() {
				Log.d("o0000Ooo", "开屏广告显示结束");
				if (listener != null) {
					listener.onAdClose();
				}
			}

			// 广告显示错误的回调
			@Override
			public void onAdShowError(int i, String s) {
				// Display errors are logged and reported to the listener as a failure.
				Log.d("o0000Ooo", "开屏广告显示错误 " + i + " extra " + s);
				if (listener != null) {
					AdErrorReporter.reportError(i, s, listener);
				}
			}

			//广告点击
			@Override
			public void onAdClicked() {
				Log.d("o0000Ooo", "开屏广告点击");
				if (listener != null) {
					listener.onAdClick();
				}
			}

			// 广告跳过的回调
			@Override
			public void onSkippedAd() {
				Log.d("o0000Ooo", "用户跳过开屏广告");
				// Skipping reports onAdClose just as the natural end does, so the listener sees a
				// close whether or not the user skips.
				if (listener != null) {
					listener.onAdClose();
				}
			}

			// 广告下载弹窗弹出的回调
			@Override
			public void onDownloadTipsDialogShow() {

			}

			// 广告下载弹窗关闭的回调
			@Override
			public void onDownloadTipsDialogDismiss() {

			}

			// 广告下载弹窗取消的回调
			@Override
			public void onDownloadTipsDialogCancel() {

			}
		});
		container.addView(splashView);
	}

	@Override
	public void load() {
		// A scene id that is not a valid long throws NumberFormatException here, before any
		// request, instead of reaching the listener.
		final KsScene scene = new KsScene.Builder(Long.parseLong(sceneIdText)).build();

		KsAdSDK.getLoadManager().loadSplashScreenAd(scene, new KsLoadManager.SplashScreenAdListener() {

			@Override
			public void onRequestResult(int i) {

			}

			// 广告请求失败
			@Override
			public void onError(int code, String msg) {
				CommonUtils.logDebug("Y计划  快手开屏 onError: code: " + code + ", message: " + msg);
				if (listener != null) {
					AdErrorReporter.reportError(code, msg, listener);
				}
			}

			// 广告请求成功
			@Override
			public void onSplashScreenAdLoad(@NonNull KsSplashScreenAd ksSplashScreenAd) {
				Log.d("o0000Ooo", "开始数据返回成功");
				splashAd = ksSplashScreenAd;
				if (listener != null) {
					listener.onAdLoaded();
				}
			}
		});
	}
}
