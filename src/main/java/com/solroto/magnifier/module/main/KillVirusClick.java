/*
 * A shared, field-free click handler that records the home_Virus_scan event. It then posts a
 * CallEnvelope holding a MethodCall built from clean_action and kill_virus to
 * HandlerRegistry.handler.
 */
package com.solroto.magnifier.module.main;

import android.os.Message;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.List;

import bridge.CallEnvelope;
import bridge.HandlerRegistry;
import bridge.MethodCall;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import stat.StatTracker;

public final class KillVirusClick extends Lambda implements Function1 {
    public static final KillVirusClick INSTANCE;

    public KillVirusClick() {
        super(1);
    }

    @Override
    public Object invoke(final Object o) {
        this.invoke((ConstraintLayout)o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(final ConstraintLayout constraintLayout) {
        StatTracker.INSTANCE.onEvent("home_Virus_scan");
        final List list = HandlerRegistry.receivers;
        final Message message = new Message();
        message.obj = new CallEnvelope(new MethodCall("clean_action", "kill_virus"), null);
        HandlerRegistry.handler.sendMessage(message);
    }
    
    static {
        // INSTANCE is created in the static initializer, which runs before any outside access to
        // the class, so its place at the end of the body does not matter.
        INSTANCE = new KillVirusClick();
    }
}
