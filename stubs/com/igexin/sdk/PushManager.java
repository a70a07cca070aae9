/* Stand-in for the Getui push SDK: accepts the calls; no push connection is made. */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
    }

    // Looked up by reflection by the app.
    private void registerPushActivity(Context context, Class<?> activityClass) {
    }
}
