/*
 * Gathers unrelated static helpers: byte and char comparisons, bounds checks, byte-order reversal,
 * hex formatting, lazy factories and wrappers that start or resume cancellable coroutines. An
 * instance also serves Gson as an object constructor producing ordered sets. The helpers share no
 * state; the only fields are two constant symbols.
 */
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

import okio.internal.ByteStringKt;

import com.google.gson.internal.ObjectConstructor;

import camera.CameraListener;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import lazy.LazyValue;

import lifecycle.ConfigSource;
import lifecycle.LifecycleListener;



import kotlin.Lazy;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.intrinsics.CancellableKt;

import kotlinx.coroutines.internal.Symbol;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.CharsKt;

public class CommonUtils implements ObjectConstructor, CameraListener, LifecycleListener, Loadable {
    /**
     * Symbols are compared by identity, so these constants work as unique markers; the name only
     * shows in toString.
     */
    public static final Symbol REUSABLE_CLAIMED = new Symbol("REUSABLE_CLAIMED");
    public static final Symbol UNDEFINED = new Symbol("UNDEFINED");

    public CommonUtils() {}

    public CommonUtils(ConfigSource configSource) {}

    public CommonUtils(int value) {}

    public static final boolean isBlankChar(char c) {
        return Character.isWhitespace(c) || Character.isSpaceChar(c);
    }

    /**
     * Compares i3 bytes of bArr from offset i with bArr2 from offset i2; a count of zero returns
     * true, and ranges past either array end throw ArrayIndexOutOfBoundsException.
     */
    public static final boolean rangeEquals(byte[] bArr, int i, byte[] bArr2, int i2, int i3) {
        Intrinsics.checkNotNullParameter(bArr, "a");
        for (int i4 = 0; i4 < i3; i4++) {
            if (bArr[i4 + i] != bArr2[i4 + i2]) {
                return false;
            }
        }
        return true;
    }

    public static final void checkOffsetAndCount(long j, long j2, long j3) {
        // OR-ing offset and count tests both signs at once, and subtracting offset from size
        // avoids overflow of offset plus count; for size 10, offset 8, count 3 the remainder 2 is
        // below 3, so it throws.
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
        // With z set, comparing uppercase forms and then the lowercase of those catches letters
        // whose uppercase forms differ; 'a' and 'A' match only when z is true.
        char upperCase = Character.toUpperCase(c);
        char upperCase2 = Character.toUpperCase(c2);
        return upperCase == upperCase2 || Character.toLowerCase(upperCase) == Character.toLowerCase(upperCase2);
    }

    public static final int checkRadix(int i) {
        return CharsKt.checkRadix(i);
    }

    public static final LazyValue newLazyValue(String str) {
        return new LazyValue<>(str, null);
    }

    // 1005 unless the SIM state is ready or not one of the listed states, 0 otherwise
    public static int getSimStatusCode(Context context) {
        boolean z;
        // For example state 5 (SIM_STATE_READY) falls outside the list and yields 0, while state 1
        // (absent) yields 1005.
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

    public static final Lazy lazyWithMode(int i, Function0 function0) {
        // Modes 1 to 3 are SYNCHRONIZED, PUBLICATION and NONE.
        return LazyKt.lazy(LazyThreadSafetyMode.values()[i - 1], function0);
    }

    public static final Lazy createSynchronizedLazy(Function0 function0) {
        return LazyKt.lazy(function0);
    }

    public static void logDebug(String str) {
        if (AdSdkInitializer.debug && !TextUtils.isEmpty(str)) {
            Log.d("MadLog", str);
        }
    }

    public static final void resumeCancellableWith(Continuation continuation, Object obj, Function1 consumer) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, obj, consumer);
    }

    public static final int floorMod(int i, int i2) {
        // Java's remainder keeps the dividend's sign, so a negative remainder is shifted by i2;
        // floorMod(-7, 3) gives -1 + 3 = 2. A zero divisor throws ArithmeticException.
        int i3 = i % i2;
        return i3 < 0 ? i3 + i2 : i3;
    }

    public static void resumeCancellableWithDefault(Continuation continuation, Object obj, Function1 consumer, int i) {
        // Passes null as the cancellation handler whatever consumer and i hold.
        resumeCancellableWith(continuation, obj, null);
    }

    public static final void startCancellable(Continuation continuation, Continuation fatalCompletion) {
        CancellableKt.startCoroutineCancellable(continuation, fatalCompletion);
    }

    public static void startCancellableWithReceiver(Function2 block, Object receiver, Continuation completion, Function1 consumer, int i) {
        // Likewise passes null as the cancellation handler, ignoring consumer and i.
        CancellableKt.startCoroutineCancellable(block, receiver, completion, null);
    }

    public static final String toHexString(byte b) {
        char[] cs = new char[2];
        char[] digits = ByteStringKt.getHEX_DIGIT_CHARS();
        // Masking with 0xf drops the sign-extension bits, so byte -1 maps to digit index 15 for
        // both characters.
        cs[0] = digits[b >> 4 & 0xf];
        cs[1] = digits[b & 0xf];
        return new String(cs);
    }

    @Override
    public Object construct() {
        // LinkedHashSet keeps elements in insertion order, so collections Gson builds here
        // preserve the order they were read in.
        return new LinkedHashSet<>();
    }

    public static final int reverseIntBytes(int i) {
        // Moves each byte to its mirrored position; 0x12345678 becomes 0x78563412.
        return (i & 0xff) << 24 | ((~0xffffff & i) >>> 24 | (0xff0000 & i) >>> 8 | (0xff00 & i) << 8);
    }

    public static final long reverseLongBytes(long l) {
        // Same byte mirroring over eight bytes: 0x0102030405060708 becomes 0x0807060504030201.
        return (l & 0xffL) << 56 | ((~0xffffffffffffffL & l) >>> 56 | (0xff000000000000L & l) >>> 40
                | (0xff0000000000L & l) >>> 24 | (0xff00000000L & l) >>> 8 | (0xff000000L & l) << 8
                | (0xff0000L & l) << 24 | (0xff00L & l) << 40);
    }

    @Override
    public void onActivity(Activity activity) {}
}
