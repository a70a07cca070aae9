/*
 * Wraps the Baidu interstitial ad in the BaseAd contract. The constructor initializes the SDK and
 * stores the activity and slot id. load() builds a new InterstitialAd, attaches a listener and
 * starts loading. Each SDK callback is logged and then reposted to the main thread before it
 * reaches the inherited listener. prepare() and showInActivity() do nothing until load() has set
 * interstitialAd.
 */
package ads.interstitial;

import ad.core.AdFailure;
import ad.core.BaseAd;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mobads.sdk.api.InterstitialAd;
import com.baidu.mobads.sdk.api.InterstitialAdListener;

import sdkinit.SdkInitializer;

public class InterstitialAdWrapper extends BaseAd {

    public static final int TAG_ID = 0;
    public Activity activity;

    public String slotId;
    public InterstitialAd interstitialAd;
    /**
     * Bound to the main looper, so listener callbacks run on the UI thread whatever thread the SDK
     * calls back on.
     */
    public final Handler mainHandler;

    public InterstitialAdWrapper(Activity activity, String appKey, String posId) {
        this.activity = activity;
        this.slotId = posId;
        SdkInitializer.init(activity, appKey);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void load() {
        // Every call builds a new InterstitialAd with its own listener and replaces the previous
        // instance, so a reload drops the earlier ad.
        interstitialAd = new InterstitialAd(activity, slotId);
        interstitialAd.setListener(new InterstitialAdListener() {
            @Override
            public void onAdReady() {
                Log.i("OooO00o", "onAdReady.");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The listener is read when the posted task runs, not when the SDK fires,
                        // so a listener cleared in between gets nothing.
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }
                });
            }

            @Override
            public void onAdPresent() {
                Log.i("OooO00o", "onAdPresent.");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // The presentation callback is reported as a price event with a fixed
                            // price of 0.0.
                            listener.onAdPriceReceived(0.0);
                        }
                    }
                });
            }

            @Override
            public void onAdClick(InterstitialAd interstitialAd) {
                Log.i("OooO00o", "onAdClick.");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdClick();
                        }
                    }
                });
            }

            @Override
            public void onAdFailed(final String s) {
                Log.i("OooO00o", "onAdFailed." + s);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            // Every SDK failure gets code -1 and keeps the SDK's message text.
                            listener.onAdFailed(new AdFailure(-1, s));
                        }
                    }
                });
            }

            @Override
            public void onAdDismissed() {
                Log.i("OooO00o", "onAdDismissed.");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onAdClose();
                        }
                    }
                });
            }
        });
        interstitialAd.loadAd();
    }

    @Override
    public void prepare() {
        // Shows on the stored activity without checking isAdReady, unlike showInActivity.
        if (interstitialAd != null) {
            interstitialAd.showAd(activity);
        }
    }

    @Override
    public void showInActivity(Activity activity) {
        // Needs both a loaded instance and a ready ad; otherwise the call is ignored without any
        // callback.
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            interstitialAd.showAd(activity);
        }
    }
}
