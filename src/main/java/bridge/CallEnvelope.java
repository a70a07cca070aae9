package bridge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A call posted to HandlerRegistry.handler, with the callback that takes its result (may be null).
 */
public final class CallEnvelope {
    public final MethodCall call;
    public final Function1<CallResult, Unit> result;

    public CallEnvelope(MethodCall call, Function1<CallResult, Unit> result) {
        this.call = call;
        this.result = result;
    }
}
