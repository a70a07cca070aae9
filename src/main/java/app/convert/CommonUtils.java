/*
 * Static helpers with little shared state: screen metrics and dp conversion, an accumulator that
 * grows into a list, AES encryption to Base64, toasts, duration and relative-time text, video
 * length lookup, and integer range builders. Used as a Gson ObjectConstructor, an instance yields
 * insertion-ordered maps. The static application field must be set before showToast is called.
 */
package app.convert;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.gson.internal.ConstructorConstructor;

import kotlin.jvm.functions.Function1;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.internal.Symbol;

import com.google.gson.internal.ObjectConstructor;

import app.util2.AppUtils;

public class CommonUtils implements ObjectConstructor {

    public static final Symbol resumeToken = new Symbol("RESUME_TOKEN");

    public CommonUtils() {
    }

    /**
     * Each call returns a new empty LinkedHashMap, so maps that Gson fills through this
     * constructor keep the key order of the JSON.
     */
    @Override
    public Object construct() {
        return new LinkedHashMap();
    }

    /**
     * The argument is ignored, so this behaves like the no-argument constructor.
     */
    public CommonUtils(ConstructorConstructor configSource) {
    }

    public static List items;

    public static final CommonUtils INSTANCE = new CommonUtils();

    public static final DisplayMetrics getDisplayMetrics2() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        AppUtils.checkNotNullMessage(displayMetrics, "getSystem().displayMetrics");
        return displayMetrics;
    }

    public static final int dpToPx(int i) {
        // Rounds up, so any fraction costs a whole pixel. Example: density 2.75 and 3 dp give
        // 8.25, which becomes 9 px.
        return (int) Math.ceil(((double) getDisplayMetrics2().density) * ((double) i));
    }

    public static final int getStatusBarHeight(Context context) {
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, and the height is then
        // reported as 0.
        return identifier > 0 ? context.getResources().getDimensionPixelSize(identifier) : 0;
    }

    public static void checkTrue(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Holds zero, one or many values in one slot. With null it returns obj2 alone. With a single
     * value it returns a new list holding both. With an ArrayList it appends in place and returns
     * that same list.
     */
    public static final Object appendItem(Object obj, Object obj2) {
        if (obj == null) {
            return obj2;
        }
        if (obj instanceof ArrayList) {
            ((ArrayList) obj).add(obj2);
            return obj;
        }
        ArrayList arrayList = new ArrayList(4);
        arrayList.add(obj);
        arrayList.add(obj2);
        return arrayList;
    }

    public static byte[] encryptAes(byte[] bArr) {
        try {
            // The key and the IV are both built from the bytes of this literal in the platform's
            // default charset.
            IvParameterSpec ivParameterSpec = new IvParameterSpec("YOUR_AES_KEY_16B".getBytes());
            SecretKeySpec secretKeySpec = new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(), "AES");
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            byte[] bArr2 = null;
            // Mode 1 is Cipher.ENCRYPT_MODE. PKCS5 padding always lengthens the output to the next
            // multiple of 16 bytes.
            instance.init(1, secretKeySpec, ivParameterSpec);
            bArr2 = instance.doFinal(bArr);
            // Flag 2 is Base64.NO_WRAP, so the result carries no line breaks.
            return Base64.encode(bArr2, 2);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, from cipher setup or from encryption, yields null after the stack trace
            // is printed.
            return null;
        }
    }


    public static Application application;

    public static final void showToast(String str) {
        Application application2 = application;
        if (application2 != null) {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(application2, str, 0).show();
        } else {
            AppUtils.throwLateInit("instance");
            throw null;
        }
    }


    public static final void appendValue(Appendable appendable, Object obj, Function1 function) throws IOException {
        // A mapping function wins over the value's own type. Otherwise null and CharSequence
        // values are appended directly, a Character as one char, and anything else through
        // String.valueOf.
        if (function != null) {
            appendable.append((CharSequence) function.invoke(obj));
        } else if (obj == null ? true : obj instanceof CharSequence) {
            appendable.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            appendable.append(((Character) obj).charValue());
        } else {
            appendable.append(String.valueOf(obj));
        }
    }


    public static String formatDuration(long j) {
        // Milliseconds are truncated to seconds, so 65000 becomes 65 and is shown as 01:05.
        long j2 = j / 1000;
        if (j2 == 0) {
            // Under one second the value would show as zero, so 0 to 999 ms is shown as one
            // second.
            j2++;
        }
        return DateUtils.formatElapsedTime(j2);
    }


    public static long getVideoDuration(String str) {
        try {
            MediaMetadataRetriever mediaMetadataRetriever = null;
            long parseLong;
            try {
                mediaMetadataRetriever = new MediaMetadataRetriever();
                mediaMetadataRetriever.setDataSource(str);
                // Key 9 is METADATA_KEY_DURATION, in milliseconds. If no duration is found,
                // parsing fails and the catch below returns 0.
                parseLong = Long.parseLong(mediaMetadataRetriever.extractMetadata(9));
            } catch (Exception e) {
                if (mediaMetadataRetriever != null) {
                    mediaMetadataRetriever.release();
                }
                // Each path releases the retriever. Exceptions give 0, while Errors are rethrown
                // through the outer catch.
                return 0;
            } catch (Throwable th) {
                if (mediaMetadataRetriever != null) {
                    mediaMetadataRetriever.release();
                }
                throw th;
            }
            mediaMetadataRetriever.release();
            return parseLong;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String formatRelativeTime(String str) {
        try {
            // Parsed in the default time zone. Unparsable text and future times come back
            // unchanged.
            Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(str);
            if (parse == null) {
                return str;
            }
            long time = parse.getTime();
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis < time) {
                return str;
            }
            long j = (currentTimeMillis - time) / 1000;
            // Under a minute the result is "刚刚" (just now). Each later band divides by its unit
            // and truncates, so 5400 s becomes 1 hour.
            if (j < 60) {
                return "刚刚";
            }
            if (j < 3600) {
                return String.valueOf((int) (j / 60)) + "分钟前";
            } else if (j < 86400) {
                return String.valueOf((int) (j / 3600)) + "小时前";
            } else if (j < 2592000) {
                return String.valueOf((int) (j / 86400)) + "天前";
            } else if (j < 31536000) {
                return String.valueOf((int) (j / 2592000)) + "月前";
            } else {
                return String.valueOf((int) (j / 31536000)) + "年前";
            }
        } catch (Throwable unused) {
            return str;
        }
    }
    public static final IntRange until(int i, int i2) {
        // i2 - 1 would overflow at Integer.MIN_VALUE, so that end gives the empty range. Otherwise
        // until(0, 3) is 0..2.
        if (i2 <= Integer.MIN_VALUE) {
            IntRange.Companion companion = IntRange.Companion;
            return companion.getEMPTY();
        }
        return new IntRange(i, i2 - 1);
    }

    public static final int coerceIn(int i, int i2, int i3) {
        // Clamps into [i2, i3]: coerceIn(15, 0, 10) gives 10, and coerceIn(-4, 0, 10) gives 0.
        if (i2 > i3) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + i3 + " is less than minimum " + i2 + ".");
        } else if (i >= i2) {
            return i > i3 ? i3 : i;
        } else {
            return i2;
        }
    }

    public static final IntProgression downTo(int i, int i2) {
        // Counts down by one, e.g. downTo(5, 2) yields 5, 4, 3, 2. Starting below the end gives an
        // empty progression.
        return IntProgression.Companion.fromClosedRange(i, i2, -1);
    }

    public static final IntProgression step(IntProgression intProgression, int i) {
        AppUtils.checkNotNullParam(intProgression, "<this>");
        boolean isPositive = i > 0;
        Integer stepValue = i;
        AppUtils.checkNotNullParam(stepValue, "step");
        if (!isPositive) {
            throw new IllegalArgumentException("Step must be positive, was: " + stepValue + ".");
        }
        int first = intProgression.getFirst();
        int last = intProgression.getLast();
        // Keeps the original direction: downTo(10, 1) with step 3 yields 10, 7, 4, 1.
        // fromClosedRange trims the last value to one the step actually reaches.
        int newStep = intProgression.getStep() <= 0 ? -i : i;
        return IntProgression.Companion.fromClosedRange(first, last, newStep);
    }

    public static final long coerceAtMost(long j, long j2) {
        // Returns the smaller of the two, e.g. 120 capped at 100 gives 100.
        return j > j2 ? j2 : j;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Only getVideoDuration calls this here. T is inferred as RuntimeException, so a checked
        // exception passes through unwrapped.
        throw (T) thrown;
    }
}
