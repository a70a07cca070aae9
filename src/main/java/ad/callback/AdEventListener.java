/*
 * Turns ad SDK interaction events into updates on one shared AdInfo and calls on an AdCallback.
 * Most handlers change AdInfo state first, then report or log, then forward to the matching hook.
 * Fill events set loaded, which stamps loadedTime; click, close, price and impression events clear
 * it.
 */
package ad.callback;

import internal.util.CommonUtils;

import ad.core.AdFailure;
import ad.core.AdInteractionListener;

import android.view.View;

import cn.solroto.api.model.TrackEventParam;

import ad.provider.MadStrategyProvider;

import ad.model.AdInfo;

import app.util2.AppUtils;

import api.track.TrackHelper;

import app.convert.JunkUtils;

import stat.lifecycle.StatReporter;

public class AdEventListener implements AdInteractionListener {

    public final AdInfo adInfo;
    public final AdCallback adCallback;

    /**
     * Only adCallback is checked, but every handler dereferences adInfo, so it must be non-null
     * too.
     */
    public AdEventListener(AdInfo adInfo, AdCallback adCallback) {
        AppUtils.checkNotNullParam(adCallback, "adCallback");
        this.adInfo = adInfo;
        this.adCallback = adCallback;
    }

    @Override
    public void onAdImpression() {
        CommonUtils.logDebug("广告获得奖励/" + adInfo.adPositionId + "/" + MadStrategyProvider.INSTANCE.getMediationUnion());
        adInfo.rewarded = true;
        adInfo.setLoaded(false);
    }

    @Override
    public void onAdExposed() {
        CommonUtils.logDebug("广告再看一次/" + adInfo.adPositionId + '/' + MadStrategyProvider.INSTANCE.getMediationUnion());
        adInfo.againRewarded = true;
    }

    @Override
    public void onAdFailed(AdFailure failure) {
        int code = failure.code;
        String msg = failure.msg;
        CommonUtils.logDebug("广告请求失败" + '/' + adInfo.adPositionId + '/' + code + '/' + msg);
        JunkUtils.reportRequestFail(adInfo.requestId, adInfo.adPositionId, String.valueOf(code), msg);
        adCallback.onAdError(String.valueOf(code), msg);
    }

    @Override
    public void onAdViewReady(View view) {
        // The view is stored before onAdFilled so the hook, and a later showIn, can use it.
        AppUtils.checkNotNullParam(view, "view");
        adInfo.setLoaded(true);
        adInfo.view = view;
        CommonUtils.logDebug(AppUtils.formatMessage("广告填充/", adInfo.adPositionId));
        JunkUtils.reportFill(adInfo.requestId, adInfo.adPositionId);
        adCallback.onAdFilled(adInfo);
    }

    @Override
    public void onAdLoaded() {
        adInfo.setLoaded(true);
        CommonUtils.logDebug(AppUtils.formatMessage("广告填充/", adInfo.adPositionId));
        JunkUtils.reportFill(adInfo.requestId, adInfo.adPositionId);
        adCallback.onAdFilled(adInfo);
    }

    @Override
    public void onAdClick() {
        String requestId = adInfo.requestId;
        String adPositionId = adInfo.adPositionId;
        // For position id p1 the stat name is p1_click.
        StatReporter.INSTANCE.report(adPositionId + "_click");
        TrackHelper.INSTANCE.trackEvent(TrackEventParam.ad("click", adPositionId, null, null, null, requestId));
        CommonUtils.logDebug("广告点击/" + adInfo.adPositionId + '/' + MadStrategyProvider.INSTANCE.getMediationUnion());
        adInfo.setLoaded(false);
        adCallback.onAdClicked(adInfo);
    }

    @Override
    public void onAdClose() {
        // loaded is cleared before onAdClosed, whose default detaches the view.
        adInfo.setLoaded(false);
        adCallback.onAdClosed(adInfo);
        CommonUtils.logDebug(AppUtils.formatMessage("广告关闭/", adInfo.adPositionId));
    }

    @Override
    public void onAdPriceReceived(double ecpm) {
        String requestId = adInfo.requestId;
        adInfo.ecpm = ecpm;
        String adPositionId = adInfo.adPositionId;
        StatReporter.INSTANCE.report(adPositionId + "_request_exposure");
        TrackHelper.INSTANCE.trackEvent(TrackEventParam.ad("exposure", adPositionId, 0, adInfo.ecpm, adInfo.adType.ordinal(), requestId));
        adInfo.setLoaded(false);
        adCallback.onAdExposed(adInfo);
        CommonUtils.logDebug(AppUtils.formatMessage("广告展示/", adInfo.adPositionId));
    }

}
