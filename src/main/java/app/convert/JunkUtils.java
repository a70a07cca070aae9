package app.convert;

import api.track.TrackHelper;
import api.track.TrackParams;
import app.clean.util.FileDeleter;
import app.clean.util.Loadable;
import appconfig.AppConfig2;
import app.clean.util.AppContextHolder;
import buffer.Buffer;
import checks.CheckNotNullParam;
import collections.ArrayAsCollection;
import collections.ArraysUtil;
import collections.EmptyList;
import config2.SdkConfig2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import coroutineinternal.CoroutineImpl;
import coroutineinternal.StateSentinel;
import coroutines.CancellableContinuationImpl;
import coroutines.CoroutineBuilder;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import coroutines.DeferredCoroutine;
import coroutines.SuspendBlock;
import coroutines.SuspendBlockWrapper;
import data.prefs.PrefDelegate;
import data.prefs.PrefOwner;
import factory.SetProvider;
import jvmreflect.ClassReference;
import lifecycle.ConfigSource;
import lifecycle.LifecycleListener;
import listener.Listener;
import mathutil.FloatOps;
import openid.OuidProvider;
import processor.Processor;
import reflect.KClass;
import result.Result;
import stat.lifecycle.Analytics;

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

public class JunkUtils implements SetProvider, LifecycleListener, Loadable, Listener, Processor {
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
    int initMarker = Job.INIT_MARKER;
    CoroutineContext scopeContext = context.get(Job.Key.KEY) == null ? context.plus(new CoroutineName(null))
      : context;
    return new coroutineinternal.CoroutineScopeImpl(scopeContext);
  }

  public static final Object NO_DECISION = new StateSentinel("NO_DECISION");

  /**
   * sRGB decoding. 0.5 gives ((0.5 + 0.055) / 1.055)^2.4, about 0.214. Values at or below 0.04045
   * use the linear segment.
   */
  public static float srgbToLinear(float component) {
    if (component <= 0.04045F) {
      return component / 12.92F;
    }
    return (float) Math.pow((component + 0.055F) / (1.0F + 0.055F), 2.4000000953674316);
  }

  /**
   * Inverse of srgbToLinear, so 0.214 maps back to about 0.5.
   */
  public static float linearToSrgb(float component) {
    if (component <= 0.0031308F) {
      return component * 12.92F;
    }
    return (float) (1.0549999475479126 * Math.pow(component, 0.4166666567325592) - 0.054999999701976776);
  }

  /**
   * Returns the first key whose config URL starts with "http", which includes "https".
   * ConcurrentHashMap has no defined iteration order, so with several matches any one of them may
   * be returned. Returns an empty string when nothing matches.
   */
  public static String findUrlKey(SdkConfig2 sdkConfig2) {
    ConcurrentHashMap<String, AppConfig2> frequencies = sdkConfig2.frequencies;
    if (frequencies != null) {
      for (String key : frequencies.keySet()) {
        if (!TextUtils.isEmpty(key)) {
          AppConfig2 appConfig2 = frequencies.get(key);
          if (appConfig2 != null && !TextUtils.isEmpty(appConfig2.url)) {
            if (appConfig2.url.startsWith("http")) {
              return key;
            }
          }
        }
      }
    }
    return "";
  }

  public static Deferred createJob(Job coroutineJob, int mode) {
    return new DeferredCoroutine(null);
  }

  /**
   * Logs prefix + "_request_fail" with the code and message. It also sends a "fail" ad event
   * tagged with adType.
   */
  public static void reportRequestFail(String adType, String eventNamePrefix, String code, String message) {
    HashMap extraParams = TrackParams.mapOf("code", code, "message", message);

    StringBuilder failEvent = new StringBuilder(eventNamePrefix);
    failEvent.append("_request_fail");

    Analytics.instance.logEventWithParams(failEvent.toString(), extraParams);
    TrackHelper.instance.trackEvent(TrackEventParam.ad("fail", eventNamePrefix, null,
      null, null, adType));
  }

  /**
   * Logs prefix + "_fill" and a matching "fill" ad event.
   */
  public static void reportFill(String adType, String eventNamePrefix) {
    StringBuilder fillEvent = new StringBuilder(eventNamePrefix);
    fillEvent.append("_fill");
    Analytics.instance.logEvent(fillEvent.toString());
    TrackHelper.instance.trackEvent(TrackEventParam.ad("fill", eventNamePrefix, null,
      null, null, adType));
  }

  public static final ArrayList arrayListOf(Object... elements) {
    // An empty input skips wrapping the array and returns a fresh empty list.
    return elements.length == 0 ? new ArrayList() : new ArrayList(new ArrayAsCollection(elements, true));
  }

  /**
   * Must run after sdkReady is set and off the main thread, since binding can block for up to 3
   * seconds. Every failure path yields an empty string instead of throwing.
   */
  public static String getOuid(Context context) {
    if (!sdkReady) {
      throw new RuntimeException("SDK Need Init First!");
    }

    String ouid;
    OuidProvider provider = OuidProvider.Holder.INSTANCE;
    Context appContext = context.getApplicationContext();

    // Holding the provider's monitor lets only one caller try to bind at a time. Later callers
    // then see the bound service.
    synchronized (provider) {
      if (Looper.myLooper() == Looper.getMainLooper()) {
        throw new IllegalStateException("Cannot run on MainThread");
      }

      if (provider.service == null) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(
          "com.heytap.openid",
          "com.heytap.openid.IdentifyService"
        ));
        intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");

        if (appContext.bindService(intent, provider.connection, Context.BIND_AUTO_CREATE)) {
          // wait up to 3 seconds for the service connection
          synchronized (provider.lock) {
            try {
              // Wakes when provider.lock is notified or after 3000 ms. An interrupt is logged and
              // the code goes on to check whatever service state exists.
              provider.lock.wait(3000L);
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        }

        if (provider.service != null) {
          try { ouid = provider.getIdentifier(appContext, "OUID"); }
          catch (RemoteException e) { e.printStackTrace(); ouid = ""; }
        } else {
          ouid = "";
        }
      } else {
        try { ouid = provider.getIdentifier(appContext, "OUID"); }
        catch (RemoteException e) { e.printStackTrace(); ouid = ""; }
      }
    }

    return ouid;
  }

  public static final void launch(CoroutineBuilder builder, SuspendBlock block) {
    SuspendBlockWrapper action = new SuspendBlockWrapper(block);

    builder.startBlock(action);
  }

  public static final Object createFailure(Throwable exception) {
    CheckNotNullParam.checkNotNullParam(exception, "exception");
    return new Result.Failure(exception);
  }

  /**
   * Only the RGB channels are moved into linear space. Alpha is interpolated as is. Equal colors
   * return early and skip a lossy round trip.
   */
  public static int interpolateColor(float fraction, int startColor, int endColor) {
    if (startColor == endColor) {
      return startColor;
    }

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
    float a = FloatOps.interpolate(endA, startA, fraction, startA);
    float r = FloatOps.interpolate(endR, startR, fraction, startR);
    float g = FloatOps.interpolate(endG, startG, fraction, startG);
    float b = FloatOps.interpolate(endB, startB, fraction, startB);

    // convert back to sRGB in the [0..255] range
    a = a * 255.0f;
    r = linearToSrgb(r) * 255.0f;
    g = linearToSrgb(g) * 255.0f;
    b = linearToSrgb(b) * 255.0f;

    // Full alpha gives 255 << 24, which sets the sign bit. The result is still the correct ARGB
    // int.
    return Math.round(a) << 24 | Math.round(r) << 16 | Math.round(g) << 8 | Math.round(b);
  }

  /**
   * Divides by 1024 until below 1024 or the peta unit is reached. For example, 1,572,864 bytes
   * gives 1536 KB, then 1.5 MB, formatted as "1.50". Below 10 shows two decimals, below 100 one,
   * otherwise none. Locale.ENGLISH keeps the decimal point a dot.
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

		AppContextHolder.getContext();
		// If the resource lookup fails, unit and resultSize stay unset, but the total and number
		// fields are still filled in.
		try {
			countEntity.setUnit(AppContextHolder.getContext().getString(unitRes));
			countEntity.setResultSize(str + AppContextHolder.getContext().getString(unitRes));
		} catch (Exception e) {
		}
    countEntity.setNumber(bytes);
    return countEntity;
  }

  /**
   * A group is deleted when fully checked, when it is three-level with either careful flag set, or
   * when partly checked with either flag set. The returned sum adds each selected group's whole
   * getTotalSize before deleting anything, whether or not a deletion succeeds. A null list returns
   * 0.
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
                // Children are deleted only when checked or when the group's careful flag is set.
                if (!secondJunkInfo.isChecked() && !arrayList.get(i).isCarefulIsChecked()) {
                  continue;
                }
                // Each deletion is caught on its own, so one failure does not stop the rest.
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
   * Same unit scaling as buildCountEntity, but it formats with the default locale, so the decimal
   * separator may differ. A null context returns an empty string.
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

  @Override
  public Object newSortedSet() {
    return new TreeSet();
  }

  /**
   * A null input returns null. UTF-8 is always supported on the JVM, so the checked exception is
   * only wrapped as unchecked.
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

  public static String getSystemProperty(String key, String def) {
    try {
      Class<?> c = Class.forName("android.os.SystemProperties");
      Method get = c.getMethod("get", new Class[]{String.class, String.class});
      // SystemProperties.get is static, so the receiver passed to invoke is ignored. Any
      // reflection failure returns def.
      return (String) get.invoke(c, new Object[]{ key, def });
    } catch (Exception e) {
      e.printStackTrace();
      return def;
    }
  }

  /**
   * Maps a primitive class to its wrapper, for example int to Integer. Non-primitive classes are
   * returned unchanged.
   */
  public static final Class toWrapperClass(KClass kClass) {
    CheckNotNullParam.checkNotNullParam(kClass, "<this>");
    Class javaClass = ((ClassReference) kClass).javaClass();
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
    CheckNotNullParam.checkNotNullParam(kClass, "<this>");
    return ((ClassReference) kClass).javaClass();
  }

  /**
   * An empty list gives -1.
   */
  public static final int getLastIndex(List list) {
    return list.size() - 1;
  }

  public static final CancellableContinuationImpl toDeferred(Continuation continuation) {
    if (!(continuation instanceof CoroutineImpl)) {
      return new CancellableContinuationImpl(continuation, 1);
    }

    CoroutineImpl coroutineImpl = (CoroutineImpl) continuation;
    // A cached cancellable is reused only while it reports itself reusable. Otherwise a new one is
    // created around this coroutine.
    CancellableContinuationImpl cancellable = coroutineImpl.getCancellable();

    if (cancellable == null || !cancellable.isReusable()) {
      cancellable = null;
    }

    if (cancellable == null) {
      cancellable = new CancellableContinuationImpl(coroutineImpl, 2);
    }

    return cancellable;
  }

  /**
   * Checks at most the first 64 bytes and 16 code points. A control character that is not
   * whitespace rejects the buffer, and an EOFException while reading also counts as not UTF-8.
   */
  public static final boolean isProbablyUtf8(Buffer buffer) {
    CheckNotNullParam.checkNotNullParam(buffer, "$this$isProbablyUtf8");
    try {
      Buffer prefix = new Buffer();
      buffer.copyTo(prefix, 0L, RangeUtils.coerceAtMost(buffer.size, 64L));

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
    int initMarker = Job.INIT_MARKER;
    Job job = coroutineContext.get(Job.Key.KEY);
    // a scope without a job counts as active
    return job == null ? true : job.isActive();
  }

  /**
   * Packages that FileDeleter reports as protected are left running. killProcess runs only when
   * killBackgroundProcesses throws and a non-zero pid was given.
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
    CheckNotNullParam.checkNotNullMessage(list, "singletonList(element)");
    return list;
  }

  public static final PrefDelegate toPair(PrefOwner prefOwner, String key, Object paifValue) {
    return new PrefDelegate(key, paifValue);
  }

  public static final List asList(Object... elements) {
    CheckNotNullParam.checkNotNullParam(elements, "elements");
    return elements.length > 0 ? ArraysUtil.asList(elements) : EmptyList.INSTANCE;
  }

  /**
   * Keeps the original order of the non-null elements.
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
   * An empty list becomes the shared EmptyList and a single element becomes an immutable
   * singleton. Larger lists are returned as the same instance.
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
    CheckNotNullParam.checkNotNullParam(elements, "elements");
    return elements.length == 0 ? new ArrayList() : new ArrayList(new ArrayAsCollection(elements, true));
  }

  public static IllegalStateException newEncodingError(String charsetName, UnsupportedEncodingException e) {
    return new IllegalStateException(charsetName + ": " + e);
  }

  /**
   * A null input returns null, matching toUtf8Bytes.
   */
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
   * Rounds up to a power of two: 5 gives 8 (4 has 29 leading zeros, 1 << 3), 8 stays 8, 1 gives 1.
   * For 0 the shift distance is 32, which Java masks to 0, giving 1. Inputs above 2^30 give 1 <<
   * 31, a negative int.
   */
  public static int nextPowerOfTwo(int value) {
    return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
  }

  public static final Set singletonSet(Object element) {
    Set<Object> singleton = Collections.singleton(element);
    CheckNotNullParam.checkNotNullMessage(singleton, "singleton(element)");
    return singleton;
  }

  public static final void throwOnFailure(Object result) {
    if (result instanceof Result.Failure) {
      // Rethrows the exception stored by createFailure, checked or not. Any other value is treated
      // as success and ignored.
      throw sneakyThrow(((Result.Failure) result).exception);
    }
  }

  public static final void throwIndexOverflow() {
    throw new ArithmeticException("Index overflow has happened.");
  }

  @Override
  public void onEnter() {

  }

  @Override
  public int getPriority() {
    return 0;
  }

  // Rethrows any Throwable without declaring it as checked
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
