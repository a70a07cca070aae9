/*
 * Carries a splash ad's error code and message onto a posted task. When it runs, it passes them
 * through AdErrorReporter to whatever listener the ad holds at that moment; with no listener,
 * nothing happens.
 */
package app.ads3;

import ad.core.AdInteractionListener;

import kotlin.jvm.internal.Intrinsics;

import report.AdErrorReporter;

public final class ErrorPostTask implements Runnable {
   public final SplashAdWrapper splashAd;
   public final int code;
   public final String msg;

   public ErrorPostTask(SplashAdWrapper splashAdWrapper, int code, String msg) {
      this.splashAd = splashAdWrapper;
      this.code = code;
      this.msg = msg;
   }

   @Override
   public final void run() {
      Intrinsics.checkNotNullParameter(this.splashAd, "this$0");
      Intrinsics.checkNotNullParameter(this.msg, "$msg");
      AdInteractionListener adListener = this.splashAd.listener;
      if (adListener != null) {
         AdErrorReporter.reportError(this.code, this.msg, adListener);
      }

   }
}
