/* Stand-in for the risk control SDK: accepts the calls; no device is scored. */
package com.sdk.engine;

import android.content.Context;

public class RiskControlEngine {
    public interface Callback {
        void onResult(String uuid);
    }

    public static void setLogEnable(boolean enable) {
    }

    public static void init(Context context, AIDParams params) {
    }

    // No UUID is issued here: the callback gets an empty one.
    public static void getUUID(Callback callback) {
        callback.onResult("");
    }
}
