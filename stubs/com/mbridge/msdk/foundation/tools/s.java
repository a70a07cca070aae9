/* Stand-in for an obfuscated Mintegral SDK class: its logger, writing to the Android log. */
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public class s {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
