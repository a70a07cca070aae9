package clean.action;

import android.os.Message;
import android.view.View;

import java.util.List;

import event.ActivityListener;
import event.HandlerRegistry;
import event.MethodCall;

import result.NoValue;

import function.OneArgFunction;

import lambda.BaseLambda;

import app.util2.AppUtils;

/**
 * Click handler that posts a "clean_action" event carrying key.
 */
public final class CleanActionClickListener extends BaseLambda implements OneArgFunction {
    public final String key;

    public CleanActionClickListener(String key) {
        super(1);
        this.key = key;
    }

    @Override
    public Object invoke(Object p1) {
        AppUtils.checkNotNullParam((View)p1, "it");
        String key = this.key;
        AppUtils.checkNotNullParam(key, "key");
        List list = MethodCall.entries;
        // sendMessage only queues the message, so the event is handled later on the handler's
        // thread, not during this click.
        Message message = new Message();
        message.obj = new HandlerRegistry(new ActivityListener("clean_action", key), null);
        MethodCall.handler.sendMessage(message);
        return NoValue.INSTANCE;
    }
}
