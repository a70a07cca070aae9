/*
 * Sets up the ad SDKs once at startup and offers a shortcut for requesting native template ads.
 * init first hooks into the shared ForegroundTracker so AntiSdkHelper.startSdkInit runs on every
 * switch to foreground or background. It then configures and starts ATSDK and GMMediation in
 * separate guarded blocks. The static debug flag is read during init, so it must be set before the
 * call.
 */
package app.ads;

import kotlin.ResultKt;

import app.lifecycle.ForegroundTracker;

import android.app.Activity;
import android.app.Application;

import cn.spring.mad.gromore.GMMediation;

import com.anythink.core.api.ATSDK;
import com.sunshine.ygxj.R;

import ad.provider.MadStrategyProvider;

import ad.model.AdType;

import app.guard.AntiSdkHelper;

import ad.callback.AdCallback;

import app.util2.AppUtils;

/**
 * Initializes the advertising SDKs.
 */
public final class AdSdkInitializer {
  public static boolean initialized;
  public static boolean debug;

  /**
   * Registers a foreground listener and initializes TopOn and GroMore.
   *
   * @param application application
   * @param channel     channel
   */
  public static final void init(
      final Application application,
      final String channel
  ) {
    final ForegroundTracker foregroundTracker = ForegroundTracker.instance;
    // ForegroundTracker.instance must already exist; init does not create it and fails fast
    // otherwise.
    if (foregroundTracker == null) {
      throw new IllegalStateException("Foreground is not initialised - invoke at least once with parameterised init/get");
    }
    final ForegroundTracker.ForegroundListener foregroundListener = new ForegroundTracker.ForegroundListener() {
      @Override
      public void onBecameForeground(Activity activity) {
        AppUtils.checkNotNullParam(activity, "activity");

        AntiSdkHelper.startSdkInit(application);
      }

      @Override
      public void onBecameBackground() {
        AntiSdkHelper.startSdkInit(application);
      }

      @Override
      public void onInitialize(Activity activity) {
        AppUtils.checkNotNullParam(activity, "activity");
      }
    };
    // Each call to init adds one more listener.
    foregroundTracker.listeners.add(foregroundListener);
    try {
      // Logging and integration checking follow debug as read here; later changes do not reach
      // ATSDK.
      final boolean isDebug = debug;
      ATSDK.setNetworkLogDebug(isDebug);
      ATSDK.setChannel(channel);
      if (isDebug) {
        ATSDK.integrationChecking(application);
      }
      ATSDK.init(application, application.getString(R.string.TOPON_APPID), application.getString(R.string.TOPON_APPKEY));
    } catch (Throwable throwable) {
      // The failure is wrapped and not rethrown, so an ATSDK error never blocks the GMMediation
      // setup below.
      ResultKt.createFailure(throwable);
    }
    try {
      GMMediation.INSTANCE.init(application, debug);
    } catch (Throwable throwable) {
      ResultKt.createFailure(throwable);
    }
  }

  /**
   * Delegates to MadStrategyProvider with the native template type; adPositionId must be non-null.
   */
  public static final void loadNativeAd(String adPositionId, AdCallback adCallback) {
    AppUtils.checkNotNullParam(adPositionId, "adPositionId");
    MadStrategyProvider.INSTANCE.go(adPositionId, AdType.NATIVE_TEMPLATE, adCallback);
  }

}
