package config;

import o00ooO0o.o0O0O00_2;

import o00ooOO0.o000OO0O_2;
import o00ooOO0.o000O_2;

/* compiled from: ConfigManager.kt */
@o000O_2(c = "cn.solroto.config.ConfigManager", f = "ConfigManager.kt", l = 83, m = "fetchAppConfig")
public final class FetchAppConfigContinuation extends o000OO0O_2 {
    public int label;
    public Object mProgress;
    public final ConfigManager this$0;

    public FetchAppConfigContinuation(ConfigManager configManager, o0O0O00_2<? super FetchAppConfigContinuation> continuation) {
        super((o0O0O00_2) continuation);
        this.this$0 = configManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.mProgress = obj;
        // Setting the sign bit tells fetchAppConfig it is resuming with this frame rather than
        // being entered anew with it.
        this.label |= Integer.MIN_VALUE;
        return ConfigManager.fetchAppConfig(this.this$0, this);
    }
}
