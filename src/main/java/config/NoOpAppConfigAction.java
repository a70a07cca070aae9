package config;

import cn.solroto.config.model.AppConfig;

import o00ooO00.o0OOO0o_2;

import o00ooOoo.o0OO0o;

import o00ooo00.o00000O_2;

import app.util2.OooO00o_2;

public final class NoOpAppConfigAction extends o00000O_2 implements o0OO0o {
    public static final NoOpAppConfigAction INSTANCE = new NoOpAppConfigAction();

    public NoOpAppConfigAction() {
        super(1);
    }

    /**
     * Ignores the config and returns a shared constant; anything but an AppConfig fails the cast.
     */
    @Override
    public Object invoke(Object o) {
        AppConfig appConfig = (AppConfig) o;
        OooO00o_2.OooO0oo(appConfig, "it");
        return o0OOO0o_2.OooO00o;
    }
}
