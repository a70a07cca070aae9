/* Stand-in for the Bugly crash report SDK: accepts the init call; nothing is reported. */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static void init(Context context, String appId, boolean isDebug) {
    }
}
