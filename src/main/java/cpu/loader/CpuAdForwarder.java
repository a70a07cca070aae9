/*
 * Adapts the SDK's content-ad listener to the app's CpuAdListener by passing on error, loaded and
 * dislike events. The video download, landing-page exit and custom-event callbacks are left empty.
 */
package cpu.loader;

import ad.cpu.CpuAdListener;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.HashMap;
import java.util.List;

public class CpuAdForwarder implements NativeCPUManager.CPUAdListener {

    public final CpuAdListener listener;

    /**
     * Only the listener is stored; the loader argument is not kept.
     */
    public CpuAdForwarder(CpuAdLoader loader, CpuAdListener listener) {
        this.listener = listener;
    }


    @Override
    public void onAdError(String s, int i) {
        // A null listener is allowed; events are then dropped.
        if (listener != null) {
            listener.onAdError(s, i);
        }
    }

    @Override
    public void onLpCustomEventCallBack(HashMap<String, Object> hashMap) {
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        if (listener != null) {
            listener.onAdLoaded(list);
        }
    }

    @Override
    public void onVideoDownloadSuccess() {

    }

    @Override
    public void onVideoDownloadFailed() {

    }

    @Override
    public void onExitLp() {

    }

    @Override
    public void onDisLikeAdClick(int i, String s) {
        if (listener != null) {
            listener.onDisLikeAdClick(i, s);
        }
    }

}
