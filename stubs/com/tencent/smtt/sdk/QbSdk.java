/* Stand-in for the X5 web SDK: accepts the call; the system WebView is used. */
package com.tencent.smtt.sdk;

public class QbSdk {
    public static void disableSensitiveApi() {
    }
}
