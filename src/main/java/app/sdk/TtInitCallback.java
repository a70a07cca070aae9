/*
 * Receives the result of asynchronous SDK initialization. On success it sets the global
 * initialized flag, logs, then runs the supplied callback, so the callback sees the flag already
 * set; on failure it only logs, and the callback never runs.
 */
package app.sdk;

import internal.util.CommonUtils;

import com.bytedance.sdk.openadsdk.TTAdSdk;

import config.SdkFlags;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class TtInitCallback implements TTAdSdk.InitCallback {
   public final Function0<Unit> callback;

   public TtInitCallback(Function0<Unit> callback) {
      this.callback = callback;
   }

   @Override
   public void fail(int code, String s) {
      Intrinsics.checkNotNullParameter(s, "s");
      CommonUtils.logDebug("穿山甲异步初始化失败");
   }

   @Override
   public void success() {
      SdkFlags.ttInitialized = true;
      CommonUtils.logDebug("穿山甲异步初始化成功");
      this.callback.invoke();
   }
}
