/* Stand-in for the Baidu ad SDK: feed ads, filled with one placeholder ad. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.Collections;
import java.util.List;

import standin.ads.PlaceholderAd;

/**
 * Unlike the real SDK, it ignores the place id and the parameters, always loads one placeholder ad
 * and never fails.
 */
public class BaiduNativeManager {
    public interface FeedAdListener {
        void onNativeLoad(List<? extends NativeResponse> list);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onLpClosed();

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();
    }

    public BaiduNativeManager(Context context, String adPlaceId) {
    }

    public void loadFeedAd(RequestParameters parameters, final FeedAdListener listener) {
        PlaceholderAd.post(() -> listener.onNativeLoad(Collections.singletonList(new XAdNativeResponse())));
    }
}
