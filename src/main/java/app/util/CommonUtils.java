/*
 * Gathers unrelated static helpers. They save config strings to a multi-process MMKV store, build
 * lock policies, format log lines, nanosecond durations and US date patterns, and do saturating
 * arithmetic on an AtomicLong. Others create and intercept coroutines, close channels, size hash
 * tables, and use Android reflection for screen orientation and translucency checks. Each helper
 * works only on the arguments it gets. The static sentinels and holders are fixed when the class
 * loads. The only mutable static, the volatile sReady flag, is never read or written here, so the
 * helpers need no call order.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.view.View;
import android.widget.FrameLayout;

import app.util2.AppUtils;

import com.solroto.widget.databinding.SpringToolbarBinding;
import com.tencent.mmkv.MMKV;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

import orientation.ScreenOrientationLock;

import io.reactivex.plugins.RxJavaPlugins;

import coroutine.DispatchedCoroutine;
import coroutine.UnconfinedCoroutine;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.SendChannel;

import lock.DefaultLockPolicy;
import lock.LockPolicy;
import lock.StateHolder;

import state.StateSentinel;

import logging.LogConfig;
import logging.LogEntry;
import logging.LogTag;

import log.SdkLogger;

import kotlin.jvm.internal.Intrinsics;


/**
 * Every member is static, so callers use the class without creating an instance.
 */
public class CommonUtils implements ScreenOrientationLock {
    public static final StateSentinel STATE_UNLOCK_FAIL = new StateSentinel("UNLOCK_FAIL");
    public static final StateSentinel STATE_LOCKED = new StateSentinel("LOCKED");
    public static final StateSentinel STATE_UNLOCKED = new StateSentinel("UNLOCKED");
    /**
     * Only the locked and unlocked sentinels are wrapped in holders; the unlock-failure sentinel
     * is used bare.
     */
    public static final StateHolder lockedStatus = new StateHolder(STATE_LOCKED);
    public static final StateHolder unlockedStatus = new StateHolder(STATE_UNLOCKED);

    /**
     * Volatile, so a write from one thread is seen by readers on other threads without locking.
     */
    public static volatile boolean sReady;

    /**
     * Logs the pair at debug level and then stores it. The store is opened by ID in multi-process
     * mode on each call, so other processes using that ID see the value. A repeated key overwrites
     * the old value.
     */
    public static void saveConfig(String paramName, String value){
        SdkLogger.logDebug(paramName+"== "+value);
        MMKV mmkv = MMKV.mmkvWithID("midas_config_store",MMKV.MULTI_PROCESS_MODE);
        mmkv.encode(paramName,value);
    }


    public static LockPolicy createPolicy(boolean p, int flag) {
        // flag 最低位置位时不使用 p，取 false
        boolean isFair = (flag & 1) == 0 && p;
        // For example, p true with flag 2 gives a fair policy, while p true with flag 3 gives an
        // unfair one.
        return new DefaultLockPolicy(isFair);
    }

    /**
     * Writes "LEVEL tag: message" at FINE, so the line appears only if the logger allows FINE.
     */
    public static final void logMessage(LogEntry entry, LogTag level, String tag) {
        Logger logger = LogConfig.LOGGER;
        String levelName = level.name;
        Object[] tagArgs = new Object[1];
        tagArgs[0] = tag;
        Object[] args = tagArgs;
        // Used only as the failure text for the null check below.
        String nullMessage = "java.lang.String.format(format, *args)";
        String pattern = "%-22s";
        // %-22s left-aligns the tag in 22 columns, so "Net" gains 19 trailing spaces. Longer tags
        // are kept whole, not cut.
        String paddedTag = String.format(pattern, Arrays.copyOf(args, args.length));
        AppUtils.checkNotNullMessage(paddedTag, nullMessage);
        logger.fine(levelName + " " + paddedTag + ": " + entry.message);
    }

    // 加上 n，溢出时取 Long.MAX_VALUE，返回旧值
    public static long addSaturated(
            AtomicLong l, long n) {
        // Compare-and-set loop: if another thread changes the value between get and set, it
        // rereads and retries.
        while (true) {
            long curr = l.get();
            // Long.MAX_VALUE is sticky, so once reached no addition changes it.
            if (curr == Long.MAX_VALUE) return Long.MAX_VALUE;
            long next = curr + n;
            // With positive n, a negative sum means overflow. For example, curr MAX-5 plus 10
            // stores MAX and returns MAX-5.
            if (next < 0) next = Long.MAX_VALUE;
            if (l.compareAndSet(curr, next)) return curr;
        }
    }

    /**
     * A null cause closes the channel normally. A CancellationException is passed through as it
     * is. Any other throwable is wrapped in a new CancellationException with the original kept as
     * its cause.
     */
    public static final void closeWithCause(SendChannel channel, Throwable cause) {
        CancellationException cancellationException = null;
        if (cause != null) {
            cancellationException = (cause instanceof CancellationException) ? (CancellationException) cause : null;
            if (cancellationException == null) {
                cancellationException = new CancellationException("Channel was consumed, consumer had failed");
                cancellationException.initCause(cause);
            }
        }
        channel.close(cancellationException);
    }

    /**
     * Uses reflection to set the activity's private mActivityInfo orientation to unspecified. It
     * returns true only when every step succeeds; any exception is printed and false is returned.
     */
    public static boolean unlockScreenOrientation(Activity activity) {
        boolean hasUnlocked = false;
        try {
            Field mActivityInfoField = Activity.class.getDeclaredField("mActivityInfo");
            mActivityInfoField.setAccessible(true);
            ActivityInfo mActivityInfo = (ActivityInfo) mActivityInfoField.get(activity);
            mActivityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            mActivityInfoField.setAccessible(false);
            hasUnlocked = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasUnlocked;
    }

    /**
     * A SuspendLambda builds its own continuation through create. Other blocks are wrapped by
     * context: the empty context gives an UnconfinedCoroutine, and any other context is handed to
     * a DispatchedCoroutine.
     */
    public static final Continuation createCoroutine(Function2 block, Object receiver, Continuation completion) {
        AppUtils.checkNotNullParam(block, "<this>");
        AppUtils.checkNotNullParam(completion, "completion");
        if (block instanceof SuspendLambda)
            return ((SuspendLambda) block).create(receiver, completion);
        CoroutineContext context = completion.getContext();
        if (context == EmptyCoroutineContext.INSTANCE) return new UnconfinedCoroutine(completion, block, receiver);
        return new DispatchedCoroutine(completion, context, block, receiver);
    }

    // 将纳秒格式化为 6 位宽的 s / ms / µs 文本
    public static final String formatNanos(long timeNs) {
        // Each branch adds half a unit before integer division, or subtracts it for negatives, so
        // values round half away from zero. The 999500 cutoffs send values that would round to
        // 1000 µs up to ms instead. For example, 999499 gives "999 µs" and 999500 gives "1 ms".
        // Seconds carry a trailing space so every unit has two characters.
        Object[] formatArgs = new Object[]{timeNs <= -999500000 ? (timeNs - 500000000) / 1000000000 + " s " : timeNs <= -999500 ? (timeNs - 500000) / 1000000 + " ms" : timeNs <= 0 ? (timeNs - 500) / 1000 + " \u00b5s" : timeNs < 999500 ? (timeNs + 500) / 1000 + " \u00b5s" : timeNs < 999500000 ? (timeNs + 500000) / 1000000 + " ms" : (timeNs + 500000000) / 1000000000 + " s "};
        // Right-aligns to six columns, so 1234567 ns becomes "  1 ms".
        final String format = String.format("%6s", Arrays.copyOf(formatArgs, 1));
        AppUtils.checkNotNullMessage(format, "java.lang.String.format(format, *args)");
        return format;
    }

    /**
     * Styles 0 to 3 follow the DateFormat FULL, LONG, MEDIUM and SHORT constants, and time styles
     * 0 and 1 share one pattern. For example, dateStyle 2 with timeStyle 3 gives "MMM d, yyyy h:mm
     * a". The locale is always US, and any other style value throws IllegalArgumentException.
     */
    public static DateFormat createDateFormat(int dateStyle, int timeStyle) {
        StringBuilder formatBuilder = new StringBuilder();
        switch (dateStyle) {
            case 0:
                formatBuilder.append("EEEE, MMMM d, yyyy");
                break;
            case 1:
                formatBuilder.append("MMMM d, yyyy");
                break;
            case 2:
                formatBuilder.append("MMM d, yyyy");
                break;
            case 3:
                formatBuilder.append("M/d/yy");
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + dateStyle);
        }

        formatBuilder.append(" ");
        switch (timeStyle) {
            case 0:
            case 1:
                formatBuilder.append("h:mm:ss a z");
                break;
            case 2:
                formatBuilder.append("h:mm:ss a");
                break;
            case 3:
                formatBuilder.append("h:mm a");
                break;
            default:
                throw new IllegalArgumentException("Unknown DateFormat style: " + timeStyle);
        }

        String format = formatBuilder.toString();
        return new SimpleDateFormat(format, Locale.US);
    }

    /**
     * Only a ContinuationImpl offers intercepted(); any other continuation is returned unchanged.
     */
    public static final Continuation interceptContinuation(Continuation continuation) {
        AppUtils.checkNotNullParam(continuation, "<this>");
        ContinuationImpl interceptable = (continuation instanceof ContinuationImpl) ? (ContinuationImpl) continuation : null;
        return interceptable != null ? interceptable.intercepted() : continuation;
    }

    // 按 0.75 负载因子计算哈希表容量
    public static final int hashCapacity(int expectedSize) {
        // Negative sizes are returned as they are.
        if (expectedSize < 0) return expectedSize;

        if (expectedSize < 3) {
            expectedSize = expectedSize + 1;
        } else if (expectedSize < 1073741824) {
            // For example, 10 gives 10/0.75+1 = 14.33, truncated to 14, while 2 takes the branch
            // above and gives 3. Sizes of 2^30 and up are capped at Integer.MAX_VALUE.
            expectedSize = (int) (expectedSize / 0.75f + 1.0f);
        } else {
            expectedSize = Integer.MAX_VALUE;
        }
        return expectedSize;
    }

    // 减去 n，结果为负时上报错误并取 0，返回新值
    public static long subtractSaturated(
            AtomicLong l, long n) {
        while (true) {
            long curr = l.get();
            // Long.MAX_VALUE is treated as unbounded and is never lowered.
            if (curr == Long.MAX_VALUE) return Long.MAX_VALUE;
            long next = curr - n;
            if (next < 0) {
                // The error is reported before the compare-and-set, so a retry after a lost race
                // can report it again. For example, curr 3 with n 5 reports -2, stores 0 and
                // returns 0.
                RxJavaPlugins.onError(new IllegalStateException(Intrinsics.stringPlus("More produced than requested: ", next)));
                next = 0L;
            }
            if (l.compareAndSet(curr, next)) return next;
        }
    }

    public static final Map singletonFirstEntry(Map map) {
        // Takes the first entry in the map's iteration order. An empty map makes next() throw
        // NoSuchElementException.
        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
        // The result is an immutable one-entry map.
        Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
        AppUtils.checkNotNullMessage(singleton, "with(entries.iterator().\u2026ingletonMap(key, value) }");
        return singleton;
    }

    public static boolean hasPermission(Context context, String permission) {
        // Returns true if either the calling process or this app holds the permission.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }


    public static boolean isTranslucentActivity(Activity activity) {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the internal Window styleable array so the activity's theme attributes can be
            // fetched. Any reflection failure leaves the result false.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = activity.obtainStyledAttributes(styleableRes);
            try {
                Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
                m.setAccessible(true);
                isTranslucentOrFloating = (boolean) m.invoke(null, ta);
                m.setAccessible(false);
            } finally {
                // Recycled in finally, so the TypedArray is released even when the invocation
                // throws.
                ta.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    /**
     * Inflates the toolbar binding with the activity's inflater and lets the caller set it up
     * through initBinding. It then returns the root FrameLayout for the caller to place in a
     * layout.
     */
    public static final View inflateToolbar(Activity activity, Function1 initBinding) {
        SpringToolbarBinding binding = SpringToolbarBinding.inflate(activity.getLayoutInflater());
        AppUtils.checkNotNullMessage(binding, "inflate(layoutInflater)");
        initBinding.invoke(binding);
        FrameLayout root = binding.getRoot();
        AppUtils.checkNotNullMessage(root, "binding.root");
        return root;
    }
}
