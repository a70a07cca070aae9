/*
 * Wraps the SDK's reward video ad. The constructor initializes the SDK, builds a callback object
 * that maps SDK events onto AdInteractionListener, and creates the ad with it. load() fetches the
 * ad and prepare() shows it. The listener field is read on every callback, so events that arrive
 * while no listener is set are dropped.
 */
package app.ads3;

import ad.core.AdFailure;
import ad.core.AdInteractionListener;
import ad.core.BaseAd;

import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RewardVideoAdWrapper extends BaseAd {
   public final RewardVideoAD rewardVideoAd;

   public RewardVideoAdWrapper(Context context, String appId, String posId) {
      SignUtil.initGdt(context, appId);
      RewardVideoADListener rewardListener = new RewardVideoADListener() {
         // Loaded is signalled only once the video is cached, not at onADLoad, so a listener that
         // shows on load gets a cached video.
         @Override
         public void onVideoCached() {
            AdInteractionListener l = RewardVideoAdWrapper.this.listener;
            if (l != null) {
               l.onAdLoaded();
            }
         }

         // Load, show and video-complete events are not passed on.
         @Override
         public void onADLoad() {
         }

         @Override
         public void onADShow() {
         }

         @Override
         public void onADExpose() {
            // The price is read from the ad object at exposure, not at load.
            AdInteractionListener l = RewardVideoAdWrapper.this.listener;
            if (l != null) {
               l.onAdPriceReceived(RewardVideoAdWrapper.this.rewardVideoAd.getECPM());
            }

         }

         // The reward event is passed on as an impression; the map's contents are not read.
         @Override
         public void onReward(Map<String, Object> map) {
            AdInteractionListener l = RewardVideoAdWrapper.this.listener;
            if (l != null) {
               l.onAdImpression();
            }

         }

         @Override
         public void onADClick() {
            AdInteractionListener l = RewardVideoAdWrapper.this.listener;
            if (l != null) {
               l.onAdClick();
            }

         }

         @Override
         public void onVideoComplete() {
         }

         @Override
         public void onADClose() {
            AdInteractionListener l = RewardVideoAdWrapper.this.listener;
            if (l != null) {
               l.onAdClose();
            }
         }

         // Errors are passed through with the SDK's own code and message.
         @Override
         public void onError(AdError error) {
            Intrinsics.checkNotNullParameter(error, "p0");
            AdInteractionListener l = RewardVideoAdWrapper.this.listener;
            if (l != null) {
               int errorCode = error.getErrorCode();
               String errorMsg = error.getErrorMsg();
               Intrinsics.checkNotNullExpressionValue(errorMsg, "p0.errorMsg");
               l.onAdFailed(new AdFailure(errorCode, errorMsg));
            }

         }
      };
      this.rewardVideoAd = new RewardVideoAD(context, posId, rewardListener);
   }

   @Override
   public void load() {
      this.rewardVideoAd.loadAD();
   }

   @Override
   public void prepare() {
      this.rewardVideoAd.showAD();
   }
}
