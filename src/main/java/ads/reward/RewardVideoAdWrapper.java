/*
 * Wraps a Baidu reward video ad in the BaseAd contract. The constructor initializes the SDK and
 * creates one RewardVideoAd, whose callbacks go to a RewardVideoListener that holds this wrapper.
 * load() and prepare() then act on that same instance.
 */
package ads.reward;

import ad.core.BaseAd;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mobads.sdk.api.RewardVideoAd;

import java.lang.ref.WeakReference;

import sdkinit.SdkInitializer;

public class RewardVideoAdWrapper extends BaseAd {

    public static final int TAG_ID = 0;
    public String slotId;
    public Handler mainHandler;
    public RewardVideoAd rewardVideoAd;
    public WeakReference<Context> contextRef;

    public RewardVideoAdWrapper(Context context, String appId, String slotId) {
        SdkInitializer.init(context, appId);
        // Holds the context weakly, so the wrapper does not keep it alive.
        contextRef = new WeakReference<>(context);
        this.slotId = slotId;
        mainHandler = new Handler(Looper.getMainLooper());

        Log.d("o0O0O00", "initAd");
        // Created once here, so each load() reuses this instance and its listener instead of
        // building a new ad.
        rewardVideoAd = new RewardVideoAd(contextRef.get(), this.slotId, new RewardVideoListener(this), false);
    }

    @Override
    public void load() {
        Log.d("o0O0O00", "loadAD");
        rewardVideoAd.load();
    }

    @Override
    public void prepare() {
        Log.d("o0O0O00", "showAD");
        // Showing is skipped, with no callback, once the context has been collected.
        if (contextRef.get() != null) {
            rewardVideoAd.show();
        }
    }

}
