/*
 * Click callback that turns a clicked view into a "clean_action" method call carrying the stored
 * key, and posts it to the shared HandlerRegistry handler. Each invocation builds and sends one
 * new Message.
 */
package clean.action;

import android.os.Message;
import android.view.View;

import java.util.List;

import bridge.CallEnvelope;
import bridge.HandlerRegistry;
import bridge.MethodCall;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import app.util2.AppUtils;

public final class CleanActionClickListener extends Lambda implements Function1 {
    public final String key;

    public CleanActionClickListener(String key) {
        super(1);
        this.key = key;
    }

    @Override
    public Object invoke(Object p1) {
        AppUtils.checkNotNullParam((View)p1, "it");
        AppUtils.checkNotNullParam(this.key, "key");
        List list = HandlerRegistry.receivers;
        Message message = new Message();
        // The envelope's second argument is null, so the message carries only the method name and
        // key.
        message.obj = new CallEnvelope(new MethodCall("clean_action", this.key), null);
        HandlerRegistry.handler.sendMessage(message);
        return Unit.INSTANCE;
    }
}
