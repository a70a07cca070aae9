package app.wechat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Registers the app with WeChat again whenever WeChat asks its partner apps to refresh.
 */
public final class WxRegisterReceiver extends BroadcastReceiver {

    private final IWXAPI api;
    private final String appId;

    public WxRegisterReceiver(IWXAPI api, String appId) {
        this.api = api;
        this.appId = appId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        api.registerApp(appId);
    }
}
