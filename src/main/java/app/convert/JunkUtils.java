/*
 * Static helpers for a cleaning app. They report ad request and fill events to two trackers, turn
 * byte counts into short unit-labelled sizes from string resources, and delete the files behind
 * junk entries the user has checked. They also blend ARGB colors in linear light, probe a buffer
 * for UTF-8 text and stop background processes through the activity service. The rest are thin
 * wrappers over Kotlin collections, Result and coroutines. The only shared state is the INSTANCE
 * singleton and three public static flags, which no method here reads or writes.
 */
package app.convert;

import api.track.TrackHelper;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;
import app.clean.util.FileDeleter;
import app.clean.util.Loadable;
import app.clean.util.AppContextHolder;
import okio.Buffer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CancellableContinuationKt;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import data.prefs.PrefDelegate;
import data.prefs.PrefOwner;
import kotlin.jvm.internal.ClassReference;
import lifecycle.ConfigSource;
import lifecycle.LifecycleListener;
import com.airbnb.lottie.utils.MiscUtils;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KClass;
import kotlin.Result;
import stat.lifecycle.StatReporter;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import cn.solroto.api.model.TrackEventParam;

import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.SecondJunkInfo;
import com.sunshine.ygxj.R;

import java.io.EOFException;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public class JunkUtils implements LifecycleListener, Loadable {
  /**
   * Shared instance; all three constructors do nothing and ignore their arguments.
   */
  public static final JunkUtils INSTANCE = new JunkUtils();
  public static boolean debugEnabled;

  public static boolean isInitialized;
  public static boolean sdkReady;

  public JunkUtils() {
  }

  public JunkUtils(ConfigSource source) {
  }

  public JunkUtils(int mode) {
  }

  public static final CoroutineScope newScope(CoroutineContext context) {
    return CoroutineScopeKt.CoroutineScope(context);
  }

  public static final Object NO_DECISION = new Symbol("NO_DECISION");

  /**
   * sRGB decoding: values up to 0.04045 use the linear segment, and larger ones use the 2.4 power
   * curve. For example, 0.5 gives ((0.555)/1.055)^2.4 ≈ 0.214.
   */
  public static float srgbToLinear(float component) {
    if (component <= 0.04045F) {
      return component / 12.92F;
    }
    return (float) Math.pow((component + 0.055F) / (1.0F + 0.055F), 2.4000000953674316);
  }

  /**
   * Inverse of srgbToLinear. For example, 0.214 gives 1.055 × 0.214^(1/2.4) − 0.055 ≈ 0.5, which
   * returns the value traced above.
   */
  public static float linearToSrgb(float component) {
    if (component <= 0.0031308F) {
      return component * 12.92F;
    }
    return (float) (1.0549999475479126 * Math.pow(component, 0.4166666567325592) - 0.054999999701976776);
  }

  /**
   * The mode argument is ignored; the result is a CompletableDeferred whose parent is the given
   * job.
   */
  public static Deferred createJob(Job coroutineJob, int mode) {
    return CompletableDeferredKt.CompletableDeferred(coroutineJob);
  }

  /**
   * Sends the event name prefix + "_request_fail" to StatReporter and a "fail" ad event carrying
   * the prefix and ad type to TrackHelper.
   */
  public static void reportRequestFail(String adType, String eventNamePrefix, String code, String message) {
    HashMap extraParams = MapsKt.hashMapOf(TuplesKt.to("code", code), TuplesKt.to("message", message));

    StringBuilder failEvent = new StringBuilder(eventNamePrefix);
    failEvent.append("_request_fail");

    StatReporter.reportEvent(failEvent.toString());
    TrackHelper.INSTANCE.trackEvent(TrackEventParam.ad("fail", eventNamePrefix, null,
      null, null, adType));
  }

  /**
   * Same two-tracker pattern as reportRequestFail, with the "_fill" suffix and the "fill" action.
   */
  public static void reportFill(String adType, String eventNamePrefix) {
    StringBuilder fillEvent = new StringBuilder(eventNamePrefix);
    fillEvent.append("_fill");
    StatReporter.reportEvent(fillEvent.toString());
    TrackHelper.INSTANCE.trackEvent(TrackEventParam.ad("fill", eventNamePrefix, null,
      null, null, adType));
  }

  public static final ArrayList arrayListOf(Object... elements) {
    return CollectionsKt.arrayListOf(elements);
  }

  /**
   * Boxes the exception the way Kotlin stores a failed Result, which is the form throwOnFailure
   * checks for.
   */
  public static final Object createFailure(Throwable exception) {
    Intrinsics.checkNotNullParameter(exception, "exception");
    return new Result.Failure(exception);
  }

  /**
   * Blends the RGB channels after converting them to linear light, then converts back. For
   * example, 0.5 between 0xFF000000 and 0xFFFFFFFF gives linear 0.5, which becomes sRGB 0.7354 ×
   * 255 → 188, so the result is 0xFFBCBCBC. Equal colors return at once.
   */
  public static int interpolateColor(float fraction, int startColor, int endColor) {
    if (startColor == endColor) {
      return startColor;
    }

    // The 0xff mask is needed because >> sign-extends when alpha is 0x80 or more.
    final float startA = ((startColor >> 24) & 0xff) / 255.0f;
    float startR = ((startColor >> 16) & 0xff) / 255.0f;
    float startG = ((startColor >> 8) & 0xff) / 255.0f;
    float startB = (startColor & 0xff) / 255.0f;

    float endA = ((endColor >> 24) & 0xff) / 255.0f;
    float endR = ((endColor >> 16) & 0xff) / 255.0f;
    float endG = ((endColor >> 8) & 0xff) / 255.0f;
    float endB = (endColor & 0xff) / 255.0f;

    // convert from sRGB to linear
    startR = srgbToLinear(startR);
    startG = srgbToLinear(startG);
    startB = srgbToLinear(startB);

    endR = srgbToLinear(endR);
    endG = srgbToLinear(endG);
    endB = srgbToLinear(endB);

    // compute the interpolated color in linear space
    float a = MiscUtils.lerp(startA, endA, fraction);
    float r = MiscUtils.lerp(startR, endR, fraction);
    float g = MiscUtils.lerp(startG, endG, fraction);
    float b = MiscUtils.lerp(startB, endB, fraction);

    // convert back to sRGB in the [0..255] range
    a = a * 255.0f;
    r = linearToSrgb(r) * 255.0f;
    g = linearToSrgb(g) * 255.0f;
    b = linearToSrgb(b) * 255.0f;

    // An alpha of 128 or more shifted into the top byte gives a negative int, which is the normal
    // packed ARGB form.
    return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
  }

  /**
   * Divides by 1024 while the value is still at least 1024, up to five times, and moves the unit
   * from bytes toward peta each time. For example, 1536000 becomes 1500 (kilo), then 1.4648
   * (mega), and is formatted as "1.46".
   */
  public static CountEntity buildCountEntity(long bytes) {
    CountEntity countEntity = new CountEntity();
    float f = (float) bytes;
    int unitRes = R.string.byte_short;

    if (f >= 1024) {
      unitRes = R.string.kilo_byte_short;
      f /= 1024;
    }

    if (f >= 1024) {
      unitRes = R.string.mega_byte_short;
      f /= 1024;
    }

    if (f >= 1024) {
      unitRes = R.string.giga_byte_short;
      f /= 1024;
    }

    if (f >= 1024) {
      unitRes = R.string.tera_byte_short;
      f /= 1024;
    }

    if (f >= 1024) {
      unitRes = R.string.peta_byte_short;
      f /= 1024;
    }

    // Below 10 the value gets two decimals, below 100 one, otherwise none. Locale.ENGLISH keeps
    // the decimal point a dot.
    String str = "";
    if (f < 1) {
      str = String.format(Locale.ENGLISH, "%.2f", f);
    } else if (f < 10) {
      str = String.format(Locale.ENGLISH, "%.2f", f);
    } else if (f < 100) {
      str = String.format(Locale.ENGLISH, "%.1f", f);
    } else {
      str = String.format(Locale.ENGLISH, "%.0f", f);
    }

    countEntity.setTotalLong(bytes);
    countEntity.setTotalSize(str);

		// If a context lookup throws, unit and resultSize stay unset, but the byte totals and the
		// formatted number are still stored.
		AppContextHolder.getContext();
		try {
			countEntity.setUnit(AppContextHolder.getContext().getString(unitRes));
			countEntity.setResultSize(str + AppContextHolder.getContext().getString(unitRes));
		} catch (Exception e) {
		}
    countEntity.setNumber(bytes);
    return countEntity;
  }

  /**
   * Returns the sum of getTotalSize for every selected entry. An entry is selected if it is
   * all-checked, three-level with either careful flag set, or partly checked with either flag set.
   * Each size is added before deletion is attempted, so failed deletions still count. A null list
   * gives 0.
   */
  public static long deleteCheckedJunk(ArrayList<FirstJunkInfo> arrayList) {
    long totalSize = 0;
    if (arrayList != null) {
      for (int i = 0; i < arrayList.size(); i++) {
        if (arrayList.get(i) != null) {
          if (arrayList.get(i).isAllchecked() || ((arrayList.get(i).isIsthreeLevel()
            && arrayList.get(i).isUncarefulIsChecked())) || (arrayList.get(i).isIsthreeLevel()
            && arrayList.get(i).isCarefulIsChecked()) || (arrayList.get(i).isSomeShecked()
            && (arrayList.get(i).isUncarefulIsChecked() || arrayList.get(i).isCarefulIsChecked()))) {
            totalSize = totalSize + arrayList.get(i).getTotalSize();
            if (arrayList.get(i).getSubGarbages() != null) {
              for (SecondJunkInfo secondJunkInfo : arrayList.get(i).getSubGarbages()) {
                // A sub-entry is skipped only when neither it nor its parent's careful flag is
                // checked.
                if (!secondJunkInfo.isChecked() && !arrayList.get(i).isCarefulIsChecked()) {
                  continue;
                }
                // Each path is deleted in its own try block, so one failure is printed and the
                // loop goes on.
                try {
                  if (secondJunkInfo.getFilecatalog() != null) {
                    File file = new File(secondJunkInfo.getFilecatalog());
                    if (file.exists()) {
                      FileDeleter.delete(file);
                    }
                  }
                } catch (Exception e) {
                  e.printStackTrace();
                }
              }
            }
            // The entry's own catalog is removed after its sub-entries.
            try {
              if (arrayList.get(i).getGarbageCatalog() != null) {
                if (new File(arrayList.get(i).getGarbageCatalog()).exists()) {
                  FileDeleter.delete(new File(arrayList.get(i).getGarbageCatalog()));
                }
              }
            } catch (Exception e2) {
              e2.printStackTrace();
            }
          }
        }
      }
    }
    return totalSize;
  }

  /**
   * Uses the same 1024-step scaling as buildCountEntity, but String.format uses the default locale
   * here, so the decimal separator can differ. A null context gives an empty string, and the
   * number and unit fill the clean_file_size_suffix resource.
   */
  public static String formatSize(Context context, long bytes) {
    String format;
    if (context == null) {
      return "";
    }

    float f = (float) bytes;
    int unitRes = R.string.byte_short;

    if (f >= 1024) {
      unitRes = R.string.kilo_byte_short;
      f /= 1024;
    }

    if (f >= 1024) {
      unitRes = R.string.mega_byte_short;
      f /= 1024;
    }

    if (f >= 1024) {
      unitRes = R.string.giga_byte_short;
      f /= 1024;
    }

    if (f >= 1024) {
      unitRes = R.string.tera_byte_short;
      f /= 1024;
    }

    if (f >= 1024) {
      unitRes = R.string.peta_byte_short;
      f /= 1024;
    }

    if (f < 1) {
      format = String.format("%.2f", f);
    } else if (f < 10) {
      format = String.format("%.2f", f);
    } else if (f < 100) {
      format = String.format("%.1f", f);
    } else {
      format = String.format("%.0f", f);
    }

    return context.getResources().getString(R.string.clean_file_size_suffix, format, context.getString(unitRes));
  }

  public Object newSortedSet() {
    return new TreeSet();
  }

  /**
   * Null maps to null; an UnsupportedEncodingException becomes an IllegalStateException through
   * newEncodingError.
   */
  public static byte[] toUtf8Bytes(String str) {
    try {
      if (str == null) {
        return null;
      }
      return str.getBytes("UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw newEncodingError("UTF-8", e);
    }
  }

  /**
   * Calls the static SystemProperties.get(key, def) through reflection; the class passed as
   * receiver is ignored for a static method. Any reflective failure is printed and def is
   * returned.
   */
  public static String getSystemProperty(String key, String def) {
    try {
      Class<?> c = Class.forName("android.os.SystemProperties");
      Method get = c.getMethod("get", new Class[]{String.class, String.class});
      return (String) get.invoke(c, new Object[]{ key, def });
    } catch (Exception e) {
      e.printStackTrace();
      return def;
    }
  }

  /**
   * Maps a primitive class to its boxed type (int → Integer, void → Void) and returns other
   * classes unchanged. The cast expects a ClassReference and throws ClassCastException for any
   * other KClass.
   */
  public static final Class toWrapperClass(KClass kClass) {
    Intrinsics.checkNotNullParameter(kClass, "<this>");
    Class javaClass = ((ClassReference) kClass).getJClass();
    if (!javaClass.isPrimitive()) {
      return javaClass;
    }

    switch (javaClass.getName()) {
      case "double":
        return Double.class;
      case "int":
        return Integer.class;
      case "byte":
        return Byte.class;
      case "char":
        return Character.class;
      case "long":
        return Long.class;
      case "void":
        return Void.class;
      case "boolean":
        return Boolean.class;
      case "float":
        return Float.class;
      case "short":
        return Short.class;
    }

    return javaClass;
  }

  public static final Class getJavaClass(KClass kClass) {
    Intrinsics.checkNotNullParameter(kClass, "<this>");
    return ((ClassReference) kClass).getJClass();
  }

  /**
   * Gives -1 for an empty list.
   */
  public static final int getLastIndex(List list) {
    return list.size() - 1;
  }

  public static final CancellableContinuationImpl toDeferred(Continuation continuation) {
    return CancellableContinuationKt.getOrCreateCancellableContinuation(continuation);
  }

  /**
   * Copies at most the first 64 bytes into a separate buffer, so the caller's buffer keeps its
   * content and position. It then checks up to 16 code points: a control character that is not
   * whitespace means false, and an empty buffer means true.
   */
  public static final boolean isProbablyUtf8(Buffer buffer) {
    Intrinsics.checkNotNullParameter(buffer, "$this$isProbablyUtf8");
    try {
      Buffer prefix = new Buffer();
      buffer.copyTo(prefix, 0L, RangesKt.coerceAtMost(buffer.size(), 64L));

      for(int i = 0; i < 16; i++)
      {
        if(prefix.exhausted()){
          return true;
        }
        int codePoint = prefix.readUtf8CodePoint();
        if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
          return false;
        }
      }
      return true;
    }catch (EOFException e){
      return false;
    }
  }

  public static final boolean isActive(CoroutineScope scope) {
    CoroutineContext coroutineContext = scope.getCoroutineContext();
    // A cancelled or completed job makes the scope inactive.
    Job job = coroutineContext.get(Job.Key);
    // a scope without a job counts as active
    return job == null ? true : job.isActive();
  }

  /**
   * Null or empty names are ignored, and packages FileDeleter reports as protected are left alone.
   * killProcess runs only as a fallback when the first attempt throws, and only if pid is
   * non-zero. "activity" is the value of Context.ACTIVITY_SERVICE.
   */
  public static void killBackgroundApp(String packageName, int pid) {
    if (packageName == null || packageName.isEmpty()) {
      return;
    }

    ActivityManager activityManager = (ActivityManager) AppContextHolder.getContext().getSystemService("activity");
    try {
      if (!FileDeleter.isProtected(packageName)) {
        activityManager.killBackgroundProcesses(packageName);
      }
    } catch (Exception e) {
      if (pid != 0) {
        try {
          android.os.Process.killProcess(pid);
        } catch (Exception e2) {
          e2.printStackTrace();
        }
      }
    }
  }

  public static final List singletonList2(Object element) {
    List list = Collections.singletonList(element);
    Intrinsics.checkNotNullExpressionValue(list, "singletonList(element)");
    return list;
  }

  /**
   * The owner is unused; the key and default value go straight to the PrefDelegate.
   */
  public static final PrefDelegate toPair(PrefOwner prefOwner, String key, Object paifValue) {
    return new PrefDelegate(key, paifValue);
  }

  /**
   * An empty array maps to the shared EmptyList; otherwise the result is a fixed-size view backed
   * by the array.
   */
  public static final List asList(Object... elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    return elements.length > 0 ? ArraysKt.asList(elements) : EmptyList.INSTANCE;
  }

  /**
   * Keeps order and drops nulls; always returns a new ArrayList, even when it ends up empty.
   */
  public static final List listOfNotNull(Object... elements) {
    ArrayList arrayList = new ArrayList();
    for (Object element : elements) {
      if (element != null) {
        arrayList.add(element);
      }
    }
    return arrayList;
  }

  /**
   * Size 0 maps to EmptyList and size 1 to an immutable singleton of the element. Larger lists are
   * returned as the same object, not copied.
   */
  public static final List singletonOrEmpty(List list) {
    int size = list.size();
    if (size == 0) {
      return EmptyList.INSTANCE;
    }

    if (size != 1) {
      return list;
    }

    return singletonList2(list.get(0));
  }

  public static final List toMutableList(Object... elements) {
    Intrinsics.checkNotNullParameter(elements, "elements");
    return CollectionsKt.mutableListOf(elements);
  }

  /**
   * The message joins the charset name and the exception's toString.
   */
  public static IllegalStateException newEncodingError(String charsetName, UnsupportedEncodingException e) {
    return new IllegalStateException(charsetName + ": " + e);
  }

  public static String fromUtf8Bytes(byte[] bytes) {
    try {
      if (bytes == null) {
        return null;
      }
      return new String(bytes, "UTF-8");
    } catch (UnsupportedEncodingException e) {
      throw newEncodingError("UTF-8", e);
    }
  }

  /**
   * Rounds up to a power of two. For 5: 4 has 29 leading zeros, 32 − 29 = 3, and 1 << 3 = 8; 8
   * stays 8. For 0 and 1 the shift is 32 or 0, and Java masks 32 to 0, so both give 1. Inputs
   * above 2^30 give 1 << 31, which is negative.
   */
  public static int nextPowerOfTwo(int value) {
    return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
  }

  public static final Set singletonSet(Object element) {
    Set<Object> singleton = Collections.singleton(element);
    Intrinsics.checkNotNullExpressionValue(singleton, "singleton(element)");
    return singleton;
  }

  /**
   * Non-failure values pass silently; a boxed failure has its stored exception rethrown unchanged.
   */
  public static final void throwOnFailure(Object result) {
    if (result instanceof Result.Failure) {
      throw sneakyThrow(((Result.Failure) result).exception);
    }
  }

  public static final void throwIndexOverflow() {
    throw new ArithmeticException("Index overflow has happened.");
  }

  /**
   * Does nothing.
   */
  public void onEnter() {

  }

  /**
   * Always returns 0.
   */
  public int getPriority() {
    return 0;
  }

  // Rethrows any Throwable without declaring it as checked
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // Generics erase the cast to T, so the original throwable is thrown as it is, checked or not.
    // The RuntimeException return type only lets callers write "throw sneakyThrow(...)"; the
    // method never returns.
    throw (T) thrown;
  }
}
