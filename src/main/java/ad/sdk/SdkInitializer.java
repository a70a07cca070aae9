/*
 * Initializes KsAdSDK once per distinct app id, remembering the last id in a static field so that
 * repeat calls with the same id return early.
 */
package ad.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

public class SdkInitializer {

    public static String appId;

    public static void init(Context context, String appId) {
        try {
            if (TextUtils.isEmpty(appId))
                return;
            if (TextUtils.equals(SdkInitializer.appId, appId))
                return;
            SdkInitializer.appId = appId;
            try {
                KsAdSDK.init(context, new SdkConfig.Builder()
                        .appId(appId)
                        .showNotification(true)
                        .debug(false)
                        .build());
            } catch (Exception e) {
                // Clearing the remembered id on failure lets a later call with the same id attempt
                // initialization again.
                SdkInitializer.appId = "";
            }
        } catch (Throwable e) {
            SdkInitializer.appId = "";
        }
    }

}
