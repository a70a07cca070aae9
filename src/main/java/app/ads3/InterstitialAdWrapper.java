/*
 * Wraps the SDK's unified interstitial ad behind BaseAd. The constructor initializes the SDK with
 * the app id, then builds the ad with one callback object that turns SDK events into
 * AdInteractionListener calls. load() requests an ad, and either show method displays it. Each
 * callback reads the listener field when it fires, so a listener set after construction still
 * receives events, and events arriving while it is null are dropped.
 */
package app.ads3;

import ad.core.AdFailure;
import ad.core.AdInteractionListener;
import ad.core.BaseAd;

import android.app.Activity;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialAdWrapper extends BaseAd {
   public final Activity activity;
   public UnifiedInterstitialAD interstitialAd;
   /**
    * Initialized before the constructor body runs, so it is already non-null when the constructor
    * hands it to the ad. The left-application, opened, video-cached and render callbacks are
    * ignored.
    */
   public final UnifiedInterstitialADListener listener2 = new UnifiedInterstitialADListener() {
      @Override
      public void onADClicked() {
         AdInteractionListener l = InterstitialAdWrapper.this.listener;
         if (l != null) {
            l.onAdClick();
         }
      }

      @Override
      public void onADLeftApplication() {
      }

      @Override
      public void onADClosed() {
         AdInteractionListener l = InterstitialAdWrapper.this.listener;
         if (l != null) {
            l.onAdClose();
         }
      }

      @Override
      public void onADOpened() {
      }

      @Override
      public void onADExposure() {
         AdInteractionListener l = InterstitialAdWrapper.this.listener;
         if (l != null) {
            // The price is taken from the ad object at exposure, not when the ad is received.
            l.onAdPriceReceived(InterstitialAdWrapper.this.interstitialAd.getECPM());
         }
      }

      @Override
      public void onADReceive() {
         AdInteractionListener l = InterstitialAdWrapper.this.listener;
         if (l != null) {
            l.onAdLoaded();
         }
      }

      @Override
      public void onVideoCached() {
      }

      @Override
      public void onRenderSuccess() {
      }

      @Override
      public void onRenderFail() {
      }

      @Override
      public void onNoAD(AdError error) {
         Intrinsics.checkNotNullParameter(error, "p0");
         AdInteractionListener l = InterstitialAdWrapper.this.listener;
         if (l != null) {
            int errorCode = error.getErrorCode();
            String errorMsg = error.getErrorMsg();
            Intrinsics.checkNotNullExpressionValue(errorMsg, "p0.errorMsg");
            l.onAdFailed(new AdFailure(errorCode, errorMsg));
         }
      }
   };

   public final Activity getContext() {
      return this.activity;
   }

   public InterstitialAdWrapper(Activity activity, String appId, String posId) {
      this.activity = activity;
      // Runs before the ad object is created so the SDK is set up first; initGdt skips an id it
      // has already accepted.
      SignUtil.initGdt(activity, appId);
      this.interstitialAd = new UnifiedInterstitialAD(activity, posId, this.listener2);
   }

   @Override
   public void load() {
      this.interstitialAd.loadAD();
   }

   @Override
   public void showInActivity(Activity activity) {
      this.interstitialAd.show(activity);
   }

   @Override
   public void prepare() {
      // Shows without an activity argument, unlike showInActivity.
      this.interstitialAd.show();
   }
}
