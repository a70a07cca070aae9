/*
 * Static helpers with no common purpose: media duration lookup and formatting, cache file paths,
 * bounded reading of system properties, RxJava terminal-signal delivery, kotlinx coroutine launch
 * and cancel wrappers, and inserting a view above an Activity's content. The static cacheDir and
 * cacheMode fields are the only shared state; getCacheDir, getSvgaFile and isCacheMode read them
 * through the instance methods. The property helpers all funnel into getSystemPropertyLong, which
 * reads the value through getSystemProperty. The Rx emit helpers expect every caller for one
 * stream to pass the same wip counter and AtomicThrowable, since those two objects decide which
 * call delivers the single terminal event.
 */
package app.media;

import app.click2.DispatchClickListener;


import app.util2.AppUtils;

import kotlin.text.CharsKt;

import kotlinx.coroutines.CoroutineStart;


import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.CoroutineExceptionHandler;

import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.Emitter;

import io.reactivex.CompletableObserver;

import ui.style.ToolbarStyle;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.util.AtomicThrowable;

import kotlin.Unit;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Ref.LongRef;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.DispatchedTaskKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineScope;


import org.reactivestreams.Subscriber;

import org.json.JSONObject;

/**
 * Media工具
 */
public class MediaHelper implements Emitter, Observer, CompletableObserver, ToolbarStyle {
    public MediaHelper() {}

    public MediaHelper(Object config) {}

    public static final MediaHelper INSTANCE = new MediaHelper();

    /**
     * getCacheDir and getSvgaFile append keys directly to this string with no separator, so a
     * value of /data/c/ yields /data/c/key/ and /data/c/x.svga.
     */
    public static String cacheDir = "/";
    public static JSONObject configJson;

    private static final int CACHE_MODE_PERMIT = 1;

    /**
     * isCacheMode is true only while this equals CACHE_MODE_PERMIT.
     */
    public static int cacheMode = CACHE_MODE_PERMIT;

    /**
     * Returns an empty string when the source cannot be set or prepared, because both catch blocks
     * leave duration unchanged.
     */
    public static String getMediaDuration(String filePath) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        String duration = "";
        try {
            mediaPlayer.setDataSource(filePath);
            // 准备播放器
            mediaPlayer.prepare();
            // 获取音频文件的时长
            duration = formatDuration(mediaPlayer.getDuration());
         } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finally{
            // Runs on success and failure alike, so the native player is freed even when prepare
            // throws.
            mediaPlayer.release();
        }
        return duration;
    }

    public static String formatDuration(long millis) {
        // Rounds to whole seconds before splitting. For example, 125400 ms rounds to 125 s, giving
        // "02分05秒", and 59600 ms rounds to 60 s, giving "01分00秒".
        long minutes = Math.round(millis / 1000.0) / 60;
        long seconds = Math.round(millis / 1000.0) % 60;
        return (minutes < 10 ? "0" : "") + minutes + "分" +
                (seconds < 10 ? "0" : "") + seconds + "秒";
    }

    public File getCacheDir(String cacheKey) {
        return new File(getCacheDirPath() + cacheKey + "/");
    }

    /**
     * Hex-encodes the UTF-8 MD5 digest with two lowercase digits per byte, so the result is always
     * 32 characters.
     */
    public String md5(String str) throws NoSuchAlgorithmException {
        String result = "";
        MessageDigest md = MessageDigest.getInstance("MD5");
        md.update(str.getBytes(Charset.forName("UTF-8")));
        byte[] md5 = md.digest();
        for (byte b : md5) {
            result += String.format("%02x", b);
        }
        return result;
    }

    public File getSvgaFile(String url) {
        return new File(getCacheDirPath() + url + ".svga");
    }

    /**
     * Creates the directory on demand unless cacheDir still matches the "/" default, which is
     * returned as is.
     */
    public String getCacheDirPath() {
        if (!AppUtils.equalsNullSafe(cacheDir, "/")) {
            File file = new File(cacheDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return cacheDir;
    }

    public boolean isCacheMode() {
        return cacheMode == CACHE_MODE_PERMIT;
    }

    /**
     * Reparents the content: the screen's first child goes into a vertical LinearLayout below
     * view. A null view leaves the layout untouched.
     */
    @Override
    public void apply( Activity activity, View view, int topMargin) {

        if (view == null) {
            return;
        }

        ViewGroup decorView = activity.findViewById(android.R.id.content);
        // The child must be read before removeAllViews. That call also detaches it, which lets it
        // be added to the new parent without a parent conflict. Any further children of content
        // are dropped.
        View realDecorView = decorView.getChildAt(0);
        decorView.removeAllViews();
        LinearLayout llRealDecorView = new LinearLayout(activity);
        llRealDecorView.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        llRealDecorView.addView(view, params);
        llRealDecorView.addView(realDecorView);
        decorView.addView(llRealDecorView);
    }

    public static final void setOnClick( View view, Function1 l ) {
        final LongRef listener = new LongRef();
        view.setOnClickListener(new DispatchClickListener(listener, l, 4));
    }

    /**
     * The cast throws ClassCastException for any non-Long value. Otherwise the value is ignored.
     */
    @Override
    public void onNext( Object value) {
        Long count = (Long) value;

    }


    @Override
    public void onError( Throwable throwable) {

    }

    /**
     * Bit 4 of flags replaces min with 1 and bit 8 replaces max with Integer.MAX_VALUE. For
     * example, flags 12 bounds the value to 1..Integer.MAX_VALUE whatever min and max say.
     */
    public static int getSystemPropertyInt(String name, int defaultValue, int min, int max, int flags, Object marker) {

        return (int) getSystemPropertyLong(name, defaultValue, (flags & 4) != 0 ? 1 : min, (flags & 8) != 0 ? Integer.MAX_VALUE : max);
    }

    /**
     * Returns defaultValue unchecked when the property is unset or unreadable. A set value must
     * parse and fall within min..max, otherwise IllegalStateException is thrown.
     */
    public static final long getSystemPropertyLong(String name, long defaultValue, long min, long max) {
        String value = getSystemProperty(name);
        long result;
        if (value != null) {
            // 按十进制把属性值解析为Long，空串、非法字符或溢出时为null
            CharsKt.checkRadix(10);
            int length = value.length();
            Long tmp;
            parse:
            {
                invalid:
                {
                    if (length != 0) {
                        char first = value.charAt(0);
                        int firstCompare = AppUtils.compare(first, 48);
                        long limit = -9223372036854775807L;
                        boolean isNegative;
                        int index;
                        // A first character below the digit range is treated as a sign: '-' lowers
                        // the limit to Long.MIN_VALUE, '+' keeps it at -Long.MAX_VALUE, and any
                        // other character, or a lone sign, is invalid.
                        if (firstCompare < 0) {
                            if (length == 1) {
                                break invalid;
                            }
                            if (first == '-') {
                                limit = Long.MIN_VALUE;
                                isNegative = true;
                            } else {
                                if (first != '+') {
                                    break invalid;
                                }
                                isNegative = false;
                            }
                            index = 1;
                        } else {
                            isNegative = false;
                            index = 0;
                        }
                        // 以负数累加，避免Long.MIN_VALUE溢出
                        long accumulated = 0L;
                        // Once accumulated drops below the starting guard, the guard is replaced
                        // once by limit / 10 and rechecked. Dropping below it again means the next
                        // multiply would overflow.
                        long multiplyLimit = -256204778801521550L;
                        while (true) {
                            if (index >= length) {
                                if (isNegative) {
                                    tmp = accumulated;
                                    break parse;
                                }
                                tmp = -accumulated;
                                break parse;
                            }
                            int nextIndex = index + 1;
                            int digit = Character.digit((int) value.charAt(index), 10);
                            if (digit < 0) {
                                break;
                            }
                            if (accumulated < multiplyLimit) {
                                if (multiplyLimit != -256204778801521550L) {
                                    break;
                                }
                                multiplyLimit = limit / 10;
                                if (accumulated < multiplyLimit) {
                                    break;
                                }
                            }
                            long multiplied = accumulated * 10;
                            long digitValue = digit;
                            // Rejects a digit that would carry past limit. For example, "-12"
                            // accumulates -1 and then -12, and stays negative. "+7" accumulates -7
                            // and is negated to 7.
                            if (multiplied < limit + digitValue) {
                                break;
                            }
                            accumulated = multiplied - digitValue;
                            index = nextIndex;
                        }
                    }
                }
                // Reached from every invalid break and from the loop exits on a non-digit or
                // overflow. Empty strings land here too.
                tmp = null;
            }
            if (tmp != null) {
                result = tmp;
            } else {
                throw new IllegalStateException(("System property '" + name + "' has unrecognized value '" + value + '\'').toString());
            }

            // For example, "300" with min 1 and max 100 parses fine but throws here.
            if (!(min <= result && result <= max)) {
                throw new IllegalStateException(("System property '" + name + "' should be in range " + min + ".." + max + ", but is '" + result + '\'').toString());
            } else {
                return result;
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * A SecurityException is treated the same as an unset property, so the caller falls back to
     * its default.
     */
    public static final String getSystemProperty(String name) {
        Object value;
        try {
            value = System.getProperty(name);
        } catch (SecurityException e) {
            value = null;
        }

        return (String) value;
    }

    /**
     * Uses the same flag bits as getSystemPropertyInt, but bit 8 widens max to Long.MAX_VALUE.
     */
    public static long getSystemPropertyLongOrDefault(String name, long defaultValue, long min, long max, int bit, Object marker) {

        return getSystemPropertyLong(name, defaultValue, (bit & 4) != 0 ? 1 : min, (bit & 8) != 0 ? Long.MAX_VALUE : max);
    }

    /**
     * Maps each primitive class, including void, to its wrapper class. Any other class comes back
     * unchanged.
     */
    public static Class boxedType(Class cls) {
        if (cls == Integer.TYPE)
            return Integer.class;
        if (cls == Float.TYPE)
            return Float.class;
        if (cls == Byte.TYPE)
            return Byte.class;
        if (cls == Double.TYPE)
            return Double.class;
        if (cls == Long.TYPE)
            return Long.class;
        if (cls == Character.TYPE)
            return Character.class;
        if (cls == Boolean.TYPE)
            return Boolean.class;
        if (cls == Short.TYPE)
            return Short.class;
        if (cls == Void.TYPE)
            return Void.class;
        return cls;
    }
    public static boolean isMediaUri(Uri uri) {
        if(uri!=null)
            if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())){
                if(MediaStore.AUTHORITY.equals(uri.getAuthority())){
                    return true;
                }
            }
        return false;
    }

    /**
     * The result returns to the Activity's onActivityResult with request code 14.
     */
    public static void openAppSettings(Activity activity, String packageName) {
        Uri uri = Uri.parse("package:" + packageName);
        activity.startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", uri), 14);
    }

    public static final boolean isActiveState(int state) {
        return state == 1 || state == 2;
    }

    /**
     * Tests whether any list entry is a substring of text. Each entry is cast to String, and an
     * empty list yields false.
     */
    public static Boolean containsAny( List list, String text) {
        for (Object line: list){
            if (text.contains((String) line)) {
                return true;
            }
        }
        return false;
    }


    /**
     * Integer.MIN_VALUE in either dimension is rejected. Any other value up to 512 by 384,
     * negatives included, passes: 512x384 passes and 513x384 fails.
     */
    public static boolean isValidSize(int width, int height) {
        return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }


    /**
     * If errors has already terminated, addThrowable fails and the error goes to the global RxJava
     * handler. Otherwise only the caller that moves wip off 0 delivers the combined error. A
     * nonzero wip afterwards also stops emitNext from emitting.
     */
    public static void onEmitErrorObserver(Subscriber subscriber, Throwable error, AtomicInteger wip, AtomicThrowable errors) {
        if (errors.addThrowable(error)) {
            if (wip.getAndIncrement() == 0) {
                subscriber.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(error);
        }

    }

    /**
     * Same protocol as onEmitErrorObserver, for an Observer instead of a Subscriber.
     */
    public static void onEmitError(Observer observer, Throwable error, AtomicInteger wip, AtomicThrowable errors) {
        if (errors.addThrowable(error)) {
            if (wip.getAndIncrement() == 0) {

                observer.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(error);
        }

    }
    /**
     * Only the caller that moves wip off 0 terminates the stream. It signals onError if an error
     * was collected and onComplete otherwise.
     */
    public static void emitCompletion(Subscriber subscriber, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.getAndIncrement() == 0) {
           Throwable error = errors.terminate();
            if (error != null) {
                subscriber.onError(error);
            } else {
                subscriber.onComplete();
            }
        }

    }

    /**
     * Emits only when this call wins the 0-to-1 transition, so values arriving during another
     * emission or after termination are dropped.
     */
    public static void emitNext(Subscriber subscriber, Object value, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.get() == 0 ) {
            if( wip.compareAndSet(0, 1)){
                subscriber.onNext(value);
                // A nonzero count means an error or completion call arrived during onNext and
                // skipped delivery, so the terminal signal is sent from here.
                if (wip.decrementAndGet() != 0) {
                    Throwable error = errors.terminate();
                    if (error != null) {
                        subscriber.onError(error);
                    } else {
                        subscriber.onComplete();
                    }
                }
            }
        }

    }

    /**
     * Bit 1 of mask drops cause and cancels with null.
     */
    public static void cancelJobOrDefault(CoroutineContext context, CancellationException cause, int mask, Object marker) {
        cancelJob(context, (mask & 1) != 0 ? null : cause);
    }

    public static final void cancelJob(CoroutineContext context, CancellationException cause) {
        Job job = context.get(Job.Key);
        if (job != null) {
            job.cancel(cause);
        }

    }

    /**
     * Bit 1 of mask swaps context for EmptyCoroutineContext. Bit 2 forces start to 1, the first
     * CoroutineStart constant, DEFAULT.
     */
    public static Deferred createContinuation(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }

        if ((mask & 2) != 0) {
            start = 1;
        }

        // start is the CoroutineStart ordinal plus one; 0 has no mode and throws.
        return BuildersKt.async(scope, context, CoroutineStart.values()[start - 1], block);
    }

    public static final void resumeContinuation(DispatchedTask task, Continuation delegate, boolean undispatched) {
        DispatchedTaskKt.resume(task, delegate, undispatched);
    }

    /**
     * Uses the same mask and start rules as createContinuation, but calls launch and returns its
     * Job instead of a Deferred.
     */
    public static Job createDeferredJob(CoroutineScope scope, CoroutineContext context, int start, Function2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }

        if ((mask & 2) != 0) {
            start = 1;
        }

        return BuildersKt.launch(scope, context, CoroutineStart.values()[start - 1], block);
    }

    /**
     * Does nothing for a context without a Job. Otherwise it throws the Job's cancellation
     * exception once the Job is no longer active.
     */
    public static final void ensureActive(CoroutineContext context) {
        Job job = context.get(Job.Key);
        if (job != null) {
            if (!job.isActive()) {
                throw job.getCancellationException();
            }
        }

    }

    public static final Object withContextCompat(CoroutineContext context, Function2 block, Continuation continuation) {
        return BuildersKt.withContext(context, block, continuation);
    }
    public static final void handleCoroutineException( CoroutineContext coroutineContext, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(coroutineContext, exception);
    }

    /**
     * Rethrows VirtualMachineError, ThreadDeath and LinkageError. Any other throwable returns
     * normally, so the caller goes on to handle it.
     */
    public static void rethrowFatal(Throwable e) {
       if (e instanceof VirtualMachineError) {
            throw (VirtualMachineError) e;
        } else if (e instanceof ThreadDeath) {
            throw (ThreadDeath) e;
        } else if (e instanceof LinkageError) {
            throw (LinkageError) e;
        }
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel its upstream.
     */
    @Override
    public void onSubscribe( Disposable subscriber) {
    }

    /**
     * Completion and errors reaching this instance cause no action.
     */
    @Override
    public void onComplete() {
    }
}
