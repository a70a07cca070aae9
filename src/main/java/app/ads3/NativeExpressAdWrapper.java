/*
 * Wraps the SDK's native express ad. One callback object, built in the constructor, turns SDK
 * events into AdInteractionListener calls and records the price of the exposed view in ecpm.
 * load() asks for a single ad; when views arrive, they are all rendered and the first is handed to
 * the listener as a ready view. An empty result and a render failure are both reported as error -1
 * "no ad", while a no-ad callback passes on the SDK's own code and message.
 */
package app.ads3;

import ad.core.AdFailure;
import ad.core.AdInteractionListener;
import ad.core.BaseAd;

import android.content.Context;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import report.AdErrorReporter;

public final class NativeExpressAdWrapper extends BaseAd {
   public final Context context;
   public NativeExpressAD nativeExpressAd;
   /**
    * Last exposure price: 0 until an exposure arrives, and 0 again when the exposed view is null.
    */
   public int ecpm;

   public NativeExpressAdWrapper(Context context, String appId, String posId) {
      this.context = context;
      this.nativeExpressAd = new NativeExpressAD(context, new ADSize(-1, -2), posId, new NativeExpressAD.NativeExpressADListener() {
         @Override
         public void onADLoaded(List<NativeExpressADView> list) {
            // A null or empty list is treated as no fill and reported through AdErrorReporter, not
            // as an SDK error.
            if (list != null && !list.isEmpty()) {
               Iterator<NativeExpressADView> iterator = list.iterator();

               // Every view in the list is rendered, but only the first reaches the listener;
               // load() requests one ad.
               while(iterator.hasNext()) {
                  iterator.next().render();
               }

               AdInteractionListener adListener = NativeExpressAdWrapper.this.listener;
               if (adListener != null) {
                  adListener.onAdViewReady(list.get(0));
               }

            } else {
               AdInteractionListener adListener = NativeExpressAdWrapper.this.listener;
               if (adListener != null) {
                  AdErrorReporter.reportError(-1, "no ad", adListener);
               }

            }
         }

         @Override
         public void onRenderFail(NativeExpressADView view) {
            AdInteractionListener adListener = NativeExpressAdWrapper.this.listener;
            if (adListener != null) {
               // Uses the same code and message as an empty load, so the listener cannot tell a
               // render failure from no fill.
               AdErrorReporter.reportError(-1, "no ad", adListener);
            }

         }

         @Override
         public void onADLeftApplication(NativeExpressADView view) {
         }

         @Override
         public void onADClosed(NativeExpressADView view) {
            AdInteractionListener adListener = NativeExpressAdWrapper.this.listener;
            if (adListener != null) {
               adListener.onAdClose();
            }

         }

         @Override
         public void onRenderSuccess(NativeExpressADView view) {
         }

         @Override
         public void onADExposure(NativeExpressADView view) {
            // Stored before the listener is notified, so the field already holds this price when
            // the listener runs.
            NativeExpressAdWrapper.this.ecpm = view == null ? 0 : view.getECPM();
            AdInteractionListener adListener = NativeExpressAdWrapper.this.listener;
            if (adListener != null) {
               adListener.onAdPriceReceived(NativeExpressAdWrapper.this.ecpm);
            }

         }

         @Override
         public void onADClicked(NativeExpressADView view) {
            AdInteractionListener adListener = NativeExpressAdWrapper.this.listener;
            if (adListener != null) {
               adListener.onAdClick();
            }

         }

         @Override
         public void onNoAD(AdError error) {
            Intrinsics.checkNotNullParameter(error, "p0");
            AdInteractionListener adListener = NativeExpressAdWrapper.this.listener;
            if (adListener != null) {
               int errorCode = error.getErrorCode();
               String errorMsg = error.getErrorMsg();
               Intrinsics.checkNotNullExpressionValue(errorMsg, "p0.errorMsg");
               adListener.onAdFailed(new AdFailure(errorCode, errorMsg));
            }

         }
      });
   }

   public final Context getContext() {
      return this.context;
   }

   @Override
   public void load() {
      // The argument is the number of ads requested.
      this.nativeExpressAd.loadAD(1);
   }
}
