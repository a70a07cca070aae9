package sdkinit;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.BDAdConfig;

/**
 * Initializes the Baidu ad SDK once per app id; a failed start clears the id so a later call
 * retries.
 */
public class SdkInitializer {

    public static String appId;

    public static void init(Context context, String appId) {
        if (TextUtils.isEmpty(appId) || TextUtils.equals(SdkInitializer.appId, appId)) {
            return;
        }
        SdkInitializer.appId = appId;
        try {
            new BDAdConfig.Builder().setAppsid(appId).build(context).init();
        } catch (Throwable e) {
            SdkInitializer.appId = "";
        }
    }
}
