/* Stand-in for the WeChat OpenSDK: the API handle. */
package com.tencent.mm.opensdk.openapi;

public interface IWXAPI {
    boolean registerApp(String appId);
}
