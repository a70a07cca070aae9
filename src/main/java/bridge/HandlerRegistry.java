package bridge;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * In-app message bus: a CallEnvelope sent through handler is given, on the main thread, to every
 * registered receiver.
 */
public final class HandlerRegistry {

    public static final List<Function2<MethodCall, Function1<CallResult, Unit>, Unit>> receivers = new ArrayList<>();

    public static final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        if (!(msg.obj instanceof CallEnvelope)) {
            return false;
        }
        CallEnvelope envelope = (CallEnvelope) msg.obj;
        Function1<CallResult, Unit> result = envelope.result != null ? envelope.result : r -> Unit.INSTANCE;
        // a receiver may unregister itself while handling the call
        for (Function2<MethodCall, Function1<CallResult, Unit>, Unit> receiver : new ArrayList<>(receivers)) {
            receiver.invoke(envelope.call, result);
        }
        return true;
    });

    private HandlerRegistry() {
    }

    public static void registerMethodCallHandler(Function2<MethodCall, Function1<CallResult, Unit>, Unit> receiver) {
        receivers.add(receiver);
    }

    public static void unregisterMethodCallHandler(Function2<MethodCall, Function1<CallResult, Unit>, Unit> receiver) {
        receivers.remove(receiver);
    }
}
