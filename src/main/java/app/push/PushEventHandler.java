package app.push;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What runs when the user taps a push notification: set by the application, called by the push
 * service with the context and the notification message.
 */
public final class PushEventHandler {

    public static Function2<Context, Object, Unit> onNotificationClick;

    private PushEventHandler() {
    }
}
