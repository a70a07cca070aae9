package internal.util;

import diagnostics.TextFormatter;

import app.ads.AdSdkInitializer;
import app.clean.util.Loadable;

import android.app.Activity;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import java.util.LinkedHashSet;
import java.util.concurrent.CancellationException;

import OooOo0O.OooOO0O_2;

import OoooOO0.o000O0_2;

import camera.CameraListener;

import checks.ArgChecker;

import lazy.LazyValue;

import lifecycle.ConfigSource;
import lifecycle.LifecycleListener;

import o0000ooO.o000OO0O_2;

import o00oo.OooO0OO_2;

import o00ooO00.o00Ooo_2;
import kotlin.Unit;
import o00ooO00.o0Oo0oo_2;
import o00ooO00.oo000o_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o00oooO.o00000O0_2;

import o00oooo.o000O0O0_2;
import o00oooo.o000OO00_2;
import o00oooo.o00OOO0O_2;
import o00oooo.o0OoO00O_2;
import o00oooo.o0oO0Ooo_2;
import o00oooo.oo0o0O0_2;

import o0O0000O.OooO_2;
import o0O0000O.o000oOoO_2;
import o0O0000O.o00O0O_2;

import app.util2.OooO00o_2;

import text.TextBuilder;

public class CommonUtils implements OooO0OO_2, CameraListener, LifecycleListener, Loadable {
    public static final o000oOoO_2 REUSABLE_CLAIMED = new o000oOoO_2("REUSABLE_CLAIMED");
    public static final o000oOoO_2 UNDEFINED = new o000oOoO_2("UNDEFINED");

    public CommonUtils() {}

    public CommonUtils(ConfigSource configSource) {}

    public CommonUtils(int value) {}

    /**
     * A char is blank if either test holds, so non-breaking spaces, which isWhitespace rejects,
     * still count.
     */
    public static final boolean isBlankChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Compares i3 bytes of bArr from i with bArr2 from i2; a count of zero or less returns true,
     * and both ranges must lie in bounds.
     */
    public static final boolean rangeEquals(byte[] bArr, int i, byte[] bArr2, int i2, int i3) {
        OooO00o_2.OooO0oo(bArr, "a");
        for (int i4 = 0; i4 < i3; i4++) {
            if (bArr[i4 + i] != bArr2[i4 + i2]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long j, long j2, long j3) {
        // Or-ing offset and count lets one sign test catch either being negative; subtracting
        // instead of adding cannot overflow. Size 10, offset 8, count 3 fails since 10-8=2<3.
        if ((j2 | j3) < 0 || j2 > j || j - j2 < j3) {
            throw new ArrayIndexOutOfBoundsException(TextFormatter.buildLongString("size=", j, " offset=").append(j2).append(" byteCount=").append(j3).toString());
        }
    }

    public static final boolean charEquals(char c, char c2, boolean z) {
        if (c == c2) {
            return true;
        }
        if (!z) {
            return false;
        }
        // When z is true, both upper- and lowercase forms are compared because some characters
        // match through only one of the two mappings.
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static final int checkRadix(int i) {
        // Accepts 2 through 36 inclusive; anything else throws IllegalArgumentException.
        if (!(2 <= i && i < 37)) {
            throw new IllegalArgumentException(TextBuilder.newBuilder("radix ", i, " was not in valid range ").append(new o00000O0_2(2, 36)).toString());
        }
        return i;
    }

    public static final LazyValue newLazyValue(String str) {
        return new LazyValue<>(str, null);
    }

    // 1005 unless the SIM state is ready or not one of the listed states, 0 otherwise
    public static int getSimStatusCode(Context context) {
        boolean z;
        int simState = ((TelephonyManager) context.getSystemService("phone")).getSimState();
        if (simState == 0 || simState == 1 || simState == 2 || simState == 3 || simState == 4 || simState == 6 || simState == 7 || simState == 8 || simState == 9) {
            z = false;
        } else {
            z = true;
        }
        if (z) {
            return 0;
        }
        return 1005;
    }

    public static final o00ooO00.o000oOoO_2 lazyWithMode(int i, Function0 function0) {
        o00ooO00.o000oOoO_2 lazy;
        ArgChecker.checkArg(i, "mode");
        OooO00o_2.OooO0oo(function0, "initializer");
        // Only modes 1 to 3 build a value; mode 0 throws NullPointerException and any other mode
        // throws too.
        if (i == 0) {
            throw null;
        } else if (i == 1) {
            lazy = new oo000o_2<>(function0, null, 2);
        } else if (i == 2) {
            lazy = new o00Ooo_2<>(function0);
        } else if (i == 3) {
            lazy = new o0Oo0oo_2<>(function0);
        } else {
            throw new o00ooO00.o0OoOo0_2();
        }
        return lazy;
    }

    public static final o00ooO00.o000oOoO_2 createSynchronizedLazy(Function0 function0) {
        OooO00o_2.OooO0oo(function0, "initializer");
        // Same construction as mode 1 of lazyWithMode.
        return new oo000o_2<>(function0, null, 2);
    }

    public static void logDebug(String str) {
        // Logs only when AdSdkInitializer.debug is set and the message is non-empty.
        if (AdSdkInitializer.debug && !TextUtils.isEmpty(str)) {
            Log.d("MadLog", str);
        }
    }

    public static final void resumeCancellableWith(Continuation continuation, Object obj, Function1 consumer) {
        o0oO0Ooo_2 threadContextState;
        // Only OooO_2 continuations take the dispatch path; any other is resumed directly on the
        // calling thread.
        if (continuation instanceof OooO_2) {
            OooO_2 dispatchedContinuation = (OooO_2) continuation;
            Object state = o000OO0O_2.OooOO0(obj, consumer);
            if (dispatchedContinuation.OooOO0.isDispatchNeeded(dispatchedContinuation.getContext())) {
                dispatchedContinuation.OooOO0o = state;
                dispatchedContinuation.OooO = 1;
                dispatchedContinuation.OooOO0.dispatch(dispatchedContinuation.getContext(), dispatchedContinuation);
                return;
            }
            oo0o0O0_2 eventLoop$kotlinx_coroutines_core = o0OoO00O_2.OooO00o();
            if (eventLoop$kotlinx_coroutines_core.OooOoO()) {
                dispatchedContinuation.OooOO0o = state;
                dispatchedContinuation.OooO = 1;
                eventLoop$kotlinx_coroutines_core.OooOo(dispatchedContinuation);
                return;
            }
            // Paired with the call in the finally block, which runs even when resuming throws, so
            // the two always balance.
            eventLoop$kotlinx_coroutines_core.OooOoO0(true);
            try {
                boolean z;
                o00OOO0O_2 coroutineJob = dispatchedContinuation.getContext().get(o00OOO0O_2.OooO0O0_2.OooO0oO);
                // If the context's job is no longer active, the state's handler gets the
                // cancellation exception and the continuation resumes with it as a failure instead
                // of obj.
                if (coroutineJob == null || coroutineJob.isActive()) {
                    z = false;
                } else {
                    CancellationException cancellationException = coroutineJob.OooO0o0();
                    if (state instanceof o000O0O0_2) {
                        ((o000O0O0_2) state).OooO0O0.invoke(cancellationException);
                    }
                    dispatchedContinuation.resumeWith(OooOOOO.OooO_2.OooOOO0(cancellationException));
                    z = true;
                }
                if (!z) {
                    Continuation continuation2 = dispatchedContinuation.OooOO0O;
                    Object obj2 = dispatchedContinuation.OooOOO0;
                    DefaultConstructorMarker context = continuation2.getContext();
                    Object updateState = o00O0O_2.OooO0O0(context, obj2);
                    if (updateState != o00O0O_2.OooO00o_5) {
                        threadContextState = o000OO00_2.OooO0O0(continuation2, context, updateState);
                    } else {
                        threadContextState = null;
                    }
                    try {
                        dispatchedContinuation.OooOO0O.resumeWith(obj);
                    } finally {
                        if (threadContextState == null || threadContextState.OooooOo()) {
                            o00O0O_2.OooO00o(context, updateState);
                        }
                    }
                }
                while (eventLoop$kotlinx_coroutines_core.OooOoo0()) {
                }
            } catch (Throwable th) {
                dispatchedContinuation.OooO0oO(th, null);
            } finally {
                eventLoop$kotlinx_coroutines_core.OooOo0O(true);
            }
        } else {
            continuation.resumeWith(obj);
        }
    }

    public static final int floorMod(int i, int i2) {
        // With a positive divisor the result lies in [0, i2): floorMod(-7, 3) has -7 % 3 = -1 and
        // returns 2. A zero divisor throws ArithmeticException.
        int i3 = i % i2;
        return i3 < 0 ? i3 + i2 : i3;
    }

    public static void resumeCancellableWithDefault(Continuation continuation, Object obj, Function1 consumer, int i) {
        // consumer and i are ignored; null is always passed on.
        resumeCancellableWith(continuation, obj, null);
    }

    public static final void startCancellable(Continuation continuation, Continuation fatalCompletion) {
        try {
            resumeCancellableWith(o000O0_2.OooOO0(continuation), Unit.OooO00o, null);
        } catch (Throwable e) {
            Object failure = OooOOOO.OooO_2.OooOOO0(e);
            ((o00oooo.o00000O_2) fatalCompletion).resumeWith(failure);
            throw e;
        }
    }

    public static void startCancellableWithReceiver(Function2 block, Object receiver, Continuation completion, Function1 consumer, int i) {
        try {
            resumeCancellableWith(o000O0_2.OooOO0(o000O0_2.OooO0o0(block, receiver, completion)), Unit.OooO00o, null);
        } catch (Throwable e) {
            completion.resumeWith(OooOOOO.OooO_2.OooOOO0(e));
            throw e;
        }
    }

    public static final String toHexString(byte b) {
        char[] cs = new char[2];
        char[] digits = OooOO0O_2.OooOOOO_3;
        // b >> 4 sign-extends negative bytes, so the mask keeps only the high nibble: 0xAB (-85)
        // gives indices 10 and 11. The table needs 16 entries.
        cs[0] = digits[b >> 4 & 0xf];
        cs[1] = digits[b & 0xf];
        return new String(cs);
    }

    @Override
    public Object OooO0O0() {
        // Returns a new insertion-ordered set on every call.
        return new LinkedHashSet<>();
    }

    public static final int reverseIntBytes(int i) {
        // Swaps byte order, 0x11223344 becomes 0x44332211; the top byte uses >>> so its sign bit
        // is not copied down.
        return (i & 0xff) << 24 | ((~0xffffff & i) >>> 24 | (0xff0000 & i) >>> 8 | (0xff00 & i) << 8);
    }

    public static final long reverseLongBytes(long l) {
        // Same swap over eight bytes: 0x0102030405060708 becomes 0x0807060504030201.
        return (l & 0xffL) << 56 | ((~0xffffffffffffffL & l) >>> 56 | (0xff000000000000L & l) >>> 40
                | (0xff0000000000L & l) >>> 24 | (0xff00000000L & l) >>> 8 | (0xff000000L & l) << 8
                | (0xff0000L & l) << 24 | (0xff00L & l) << 40);
    }

    @Override
    public void onActivity(Activity activity) {}
}
