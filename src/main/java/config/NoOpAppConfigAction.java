/*
 * A one-argument function object that accepts an AppConfig and does nothing, returning Unit; the
 * shared INSTANCE avoids allocating one per use.
 */
package config;

import cn.solroto.config.model.AppConfig;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class NoOpAppConfigAction extends Lambda implements Function1 {
    public static final NoOpAppConfigAction INSTANCE = new NoOpAppConfigAction();

    public NoOpAppConfigAction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // A non-AppConfig argument fails this cast with ClassCastException, and null fails the
        // check below.
        AppConfig appConfig = (AppConfig) o;
        Intrinsics.checkNotNullParameter(appConfig, "it");
        return Unit.INSTANCE;
    }
}
