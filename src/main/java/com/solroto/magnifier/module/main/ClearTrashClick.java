/*
 * A shared, field-free click handler that records the home_garbage_collection event. It then posts
 * a CallEnvelope holding a MethodCall built from clean_action and trash_clean to
 * HandlerRegistry.handler, and whoever handles that message does the work.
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

public final class ClearTrashClick extends Lambda implements Function1 {
    public static final ClearTrashClick INSTANCE;
    
    static {
        INSTANCE = new ClearTrashClick();
    }

    public ClearTrashClick() {
        super(1);
    }

    @Override
    public Object invoke(final Object o) {
        this.invoke((ConstraintLayout)o);
        return Unit.INSTANCE;
    }
    
    public final void invoke(final ConstraintLayout constraintLayout) {
        StatTracker.INSTANCE.onEvent("home_garbage_collection");
        final List list = HandlerRegistry.receivers;
        final Message message = new Message();
        // Only obj is set and what stays 0, so the receiving side must tell requests apart by the
        // wrapped MethodCall.
        message.obj = new CallEnvelope(new MethodCall("clean_action", "trash_clean"), null);
        HandlerRegistry.handler.sendMessage(message);
    }
}
