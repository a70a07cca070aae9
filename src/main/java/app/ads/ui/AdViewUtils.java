/*
 * Static helpers around the ad views: a class-name prefix test, a view lookup by resource name,
 * small StringBuilder appenders that return the builder's full text, raw HashMap writes, an error
 * reporter and a mode-to-name switch. The methods share no state.
 */
package app.ads.ui;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.anythink.basead.ui.BannerAdView;
import com.anythink.core.common.j.h;
import com.igexin.c.a.c.a.c;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.text.StringsKt;

public final class AdViewUtils {

    // ==================== ActivityPolicy 静态调用 ====================
    public static boolean isActivityEnabled(Activity activity, String key, boolean include, int requestCode) {
        // The policy is looked up by the activity's fully qualified class name, so renaming or
        // moving the activity changes which entry applies.
        // Bit 2 of requestCode means the ignore-case argument was left out, so case matters.
        return StringsKt.startsWith(activity.getClass().getName(), key, include && (requestCode & 2) == 0);
    }

    // 按资源名查找 View
    public static View findViewByName(BannerAdView adView, String resIdName, String idType) {
        int resId = h.a(adView.getContext(), resIdName, idType);
        // findViewById returns null when no view in the banner's hierarchy has the resolved id.
        return adView.findViewById(resId);
    }

    public static String appendExceptionLabel(RecyclerView ecpm, StringBuilder builder) {
        // Null parts appear as the text null; the result is the whole builder, not just this
        // label.
        builder.append(" " + ecpm + ", adapter:" + ecpm.getAdapter() + ", layout:" + ecpm.getLayoutManager() + ", context:" + ecpm.getContext());
        return builder.toString();
    }

    public static String appendIntAndChar(StringBuilder builder, int value, char ch) {
        builder.append(value);
        builder.append(ch);
        return builder.toString();
    }

    public static String appendAndIncrement(AtomicInteger counter, StringBuilder builder) {
        // getAndIncrement appends the value before the increment: a counter at 7 adds "7" and is
        // left at 8.
        builder.append(counter.getAndIncrement());
        return builder.toString();
    }

    // ==================== Map 写入 ====================
    public static void putFourEntries(int v1,
                                      HashMap map,
                                      String k1,
                                      int v2,
                                      String k2,
                                      int v3,
                                      String k3,
                                      int v4,
                                      String k4) {
        // Each value precedes its key in the parameters and is boxed to Integer; with equal keys
        // the later put wins, so k1 equal to k3 leaves v3.
        map.put(k1, v1);
        map.put(k2, v2);
        map.put(k3, v3);
        map.put(k4, v4);
    }

    public static HashMap putMapAndCreate(HashMap outer, String key, HashMap inner, int capacity) {
        outer.put(key, inner);
        // The returned map is new and empty and is not placed in outer; an existing entry under
        // key is replaced by inner.
        return new HashMap(capacity);
    }

    public static void appendThreeStrings(StringBuilder builder, String first, String second, String third) {
        builder.append(first).append(second).append(third);
    }

    public static void reportError(Throwable ex, StringBuilder builder, c callback) {
        builder.append(ex.toString());
        callback.a(builder.toString());
    }

    // ==================== switch 字符串映射 ====================

    public static String blendModeName(int mode) {
        switch (mode) {
            case 1:
                return "MERGE";
            case 2:
                return "ADD";
            case 3:
                return "SUBTRACT";
            case 4:
                return "INTERSECT";
            case 5:
                return "EXCLUDE_INTERSECTIONS";
            default:
                // Unknown modes, including 0, yield the string "null", not a null reference.
                return "null";
        }
    }
}
