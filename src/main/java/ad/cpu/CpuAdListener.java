/*
 * Receives the results of a content-ad request: an error message and code, the loaded items, or a
 * dislike.
 */
package ad.cpu;

import com.baidu.mobads.sdk.api.IBasicCPUData;

import java.util.List;

public interface CpuAdListener {
    void onAdError(String msg, int code);

    void onAdLoaded(List<IBasicCPUData> adset);

    void onDisLikeAdClick(int reason, String reasonDescription);
}
