/* Stand-in for an obfuscated Kuaishou SDK class: its logger, writing to the Android log. */
package com.kwad.sdk.core.b;

import android.util.Log;

public class a {
    public static void a(String tag, String msg) {
        Log.d(tag, msg);
    }
}
