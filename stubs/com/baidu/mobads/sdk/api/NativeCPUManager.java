/* Stand-in for the Baidu ad SDK: the content (CPU) feed; a load answers with one plain item. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import standin.ads.PlaceholderAd;

public class NativeCPUManager {
    public interface CPUAdListener {
        void onAdError(String msg, int errorCode);

        void onAdLoaded(List<IBasicCPUData> list);

        void onDisLikeAdClick(int position, String reason);

        void onLpCustomEventCallBack(HashMap<String, Object> data);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onExitLp();
    }

    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    public void setRequestTimeoutMillis(int millis) {
    }

    /**
     * Page, channel and refresh flag are ignored and onAdError never fires, unlike the SDK, which
     * fetches that channel page.
     */
    public void loadAd(int pageIndex, int channelId, boolean isRefresh) {
        PlaceholderAd.post(() -> {
            List<IBasicCPUData> items = new ArrayList<>();
            items.add(new IBasicCPUData() {
            });
            listener.onAdLoaded(items);
        });
    }
}
