/*
 * Starts a content-ad request through the SDK, bound to the current top activity. The request sets
 * font size, dark mode, download confirmation and a persistent user id, and adds a list scene for
 * two channel ids. Results come back asynchronously through CpuAdForwarder to the given listener.
 */
package cpu.loader;

import ad.cpu.CpuAdListener;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.UUID;

import app.track.ActivityTracker;
import common.PrefsStore;

public class CpuAdLoader {
    public static volatile CpuAdLoader instance;

    public void loadAd(String appSid, int channelId, int pageIndex, final CpuAdListener listener) {
        Activity topActivity = ActivityTracker.getTopActivity();
        // Without a top activity nothing is requested and the listener is never called.
        if (topActivity == null) {
            return;
        }
        // Step1: 初始化NativeCPUManager
        NativeCPUManager mCPUManager = new NativeCPUManager(topActivity, appSid, new CpuAdForwarder(this, listener));
        // Step2: 设置NativeCPUManager的个性化配置
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        // Step2-1 设置内页字号
        builder.setLpFontSize(CpuLpFontSize.REGULAR);

        // Step2-2 设置内页暗黑模式
        builder.setLpDarkMode(false);
        // Step2-3 设置下载确认策略
        builder.setDownloadAppConfirmPolicy(1);

        // Step2-4 设置Outer ID，首次使用时生成并保存
        if (PrefsStore.instance == null) {
            // Double-checked creation: the second null check inside the lock stops two threads
            // from both building the shared store.
            synchronized (PrefsStore.class) {
                if (PrefsStore.instance == null) {
                    PrefsStore.instance = new PrefsStore();
                }
            }
        }
        PrefsStore preferencesStore = PrefsStore.instance;
        String outerId = preferencesStore.preferences.getString("outerId", "");
        // The id is created once and then read back from preferences on later calls, so the same
        // user id is sent every time. Removing the dashes leaves 32 hex characters, and the first
        // 16 are kept; for example a UUID starting with 3f2a9c1e-7b4d-... gives 3f2a9c1e7b4d....
        if (TextUtils.isEmpty(outerId)) {
            outerId = UUID.randomUUID().toString().replace("-", "")
                    .substring(0, 16);
            preferencesStore.editor.putString("outerId", outerId);
            // commit writes synchronously, so the id is stored before the request is sent.
            preferencesStore.editor.commit();
        }
        builder.setCustomUserId(outerId);

        // Other channel ids get no list scene.
        if (channelId == 1090) {
            builder.setListScene(19);

        } else if (channelId == 1022) {
            builder.setListScene(15);
            builder.setKeyWords("");

        }

        mCPUManager.setRequestParameter(builder.build());

        // Step3: 设置请求超时时间
        int overtime = 5000;
        // Timeout is given in milliseconds, so 5000 is five seconds.
        mCPUManager.setRequestTimeoutMillis(overtime);
        // Step4: 拉取广告
        mCPUManager.loadAd(pageIndex, channelId, true);
    }
}
