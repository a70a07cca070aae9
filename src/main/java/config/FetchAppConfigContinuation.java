/*
 * Serves as the suspension frame for ConfigManager.fetchAppConfig. It holds the owning manager,
 * the resume result and the state label, and on resumption hands itself back to fetchAppConfig so
 * the call continues where it stopped.
 */
package config;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: ConfigManager.kt */
@DebugMetadata(c = "cn.solroto.config.ConfigManager", f = "ConfigManager.kt", l = 83, m = "fetchAppConfig")
public final class FetchAppConfigContinuation extends ContinuationImpl {
    public int label;
    public Object mProgress;
    public final ConfigManager this$0;

    public FetchAppConfigContinuation(ConfigManager configManager, Continuation<? super FetchAppConfigContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = configManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.mProgress = obj;
        // Setting the sign bit marks the label as a resumption of this frame rather than a fresh
        // call.
        this.label |= Integer.MIN_VALUE;
        return ConfigManager.fetchAppConfig(this.this$0, this);
    }
}
