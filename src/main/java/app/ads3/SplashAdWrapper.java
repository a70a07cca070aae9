/*
 * Wraps the SDK's splash ad so that the listener hears at most one ending, a close or an error,
 * whichever comes first. A shared finished flag, checked and set under the wrapper's monitor,
 * gates the dismissal, click and no-ad callbacks. Every listener call is posted to a main-looper
 * handler, so it runs on the main thread. load() only fetches the ad, and showInContainer() later
 * puts it into a view group.
 */
package app.ads3;

import ad.core.AdInteractionListener;
import ad.core.BaseAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

import kotlin.jvm.internal.Intrinsics;

public final class SplashAdWrapper extends BaseAd {
   public final Context context;
   public SplashAD splashAd;
   public final Handler mainHandler;
   /**
    * Set by finishOnce or the no-ad path and never cleared, so each wrapper ends at most once.
    */
   public boolean finished;

   public final Context getContext() {
      return this.context;
   }

   public SplashAdWrapper(Context context, String appId, String posId) {
      this.context = context;
      SignUtil.initGdt(context, appId);
      SplashADListener splashListener = new SplashADListener() {
         @Override
         public void onADDismissed() {
            SplashAdWrapper.finishOnce(SplashAdWrapper.this);
         }

         @Override
         public void onADTick(long millis) {
         }

         @Override
         public void onADExposure() {
            SplashAdWrapper.this.mainHandler.post(() -> {
               AdInteractionListener adListener = SplashAdWrapper.this.listener;
               if (adListener != null) {
                  adListener.onAdPriceReceived(SplashAdWrapper.this.splashAd.getECPM());
               }
            });
         }

         @Override
         public void onADLoaded(long expireTimestamp) {
            SplashAdWrapper.this.mainHandler.post(() -> {
               AdInteractionListener adListener = SplashAdWrapper.this.listener;
               if (adListener != null) {
                  adListener.onAdLoaded();
               }
            });
         }

         @Override
         public void onADPresent() {
         }

         @Override
         public void onADClicked() {
            // A click after the ad has ended is not reported; the finishOnce call below then
            // returns without effect.
            if (!SplashAdWrapper.this.finished) {
               SplashAdWrapper.this.mainHandler.post(() -> {
                  AdInteractionListener adListener = SplashAdWrapper.this.listener;
                  if (adListener != null) {
                     adListener.onAdClick();
                  }
               });
            }

            // A click also ends the splash, so the listener gets the click followed by a close.
            finishOnce(SplashAdWrapper.this);
         }

         @Override
         public void onNoAD(AdError error) {
            Intrinsics.checkNotNullParameter(error, "p0");
            SplashAdWrapper ad = SplashAdWrapper.this;
            int code = error.getErrorCode();
            String msg = error.getErrorMsg();
            Intrinsics.checkNotNullExpressionValue(msg, "p0.errorMsg");
            // Same guard as finishOnce: if a close has already gone out, the error is dropped, and
            // the reverse holds too.
            synchronized(ad) {
               if (ad.finished) {
                  return;
               }

               ad.finished = true;
            }

            ad.mainHandler.post(new ErrorPostTask(ad, code, msg));
         }
      };
      this.splashAd = new SplashAD(context, posId, splashListener);
      this.mainHandler = new Handler(Looper.getMainLooper());
   }

   @Override
   public void showInContainer(ViewGroup parent) {
      this.splashAd.showAd(parent);
   }

   @Override
   public void load() {
      this.splashAd.fetchAdOnly();
   }

   // Closes the ad at most once; later calls are ignored.
   public static final void finishOnce(SplashAdWrapper ad) {
      // Locking on the wrapper makes the check-and-set atomic, so a dismissal and a click racing
      // on different threads post only one close.
      synchronized(ad) {
         if (ad.finished) {
            return;
         }

         ad.finished = true;
      }

      ad.mainHandler.post(() -> {
         AdInteractionListener adListener = ad.listener;
         if (adListener != null) {
            adListener.onAdClose();
         }

      });
   }
}
