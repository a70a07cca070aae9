/* Stand-in for the CSJ (Pangle) ad SDK: its init callback. */
package com.bytedance.sdk.openadsdk;

public class TTAdSdk {
    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }
}
