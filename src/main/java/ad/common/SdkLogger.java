/*
 * Static logging front end: the level methods drop null messages and pass the rest with a fixed
 * level number to dispatch, which offers each message to every registered LogSink. Messages are
 * usually built by the format helpers, which read string resources through the soft context
 * reference and return null once that context is gone. The level methods then drop those messages,
 * so logging stays silent without a context.
 */
package ad.common;

import ad.util.IntHelper;

import android.content.Context;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

public class SdkLogger {
    public static String interfaceTag;
    public static String appBrowserTag;

    /**
     * Soft, so a held context can still be reclaimed under memory pressure; until one is set, get
     * returns null and every helper returns null.
     */
    public static SoftReference<Context> contextRef;

    /**
     * Read inside synchronized dispatch; any code that changes this list while a message is
     * dispatched must avoid structural changes during iteration.
     */
    public static final ArrayList<LogSink> listeners;

    static {
        interfaceTag = "BEIZISDK-INTERFACE";
        appBrowserTag = "BEIZISDK-APPBROWSER";
        contextRef = new SoftReference(null);
        listeners = new ArrayList<>();
    }

    /**
     * Each level method maps to a fixed number: debug 1, verbose 2, info 4, warn 5.
     */
    public static void debug(String str, String str2) {
        if (str2 != null) {
            log(1, str, str2);
        }
    }

    public static void info(String str, String str2) {
        if (str2 != null) {
            log(4, str, str2);
        }
    }

    public static void verbose(String str, String str2) {
        if (str2 != null) {
            log(2, str, str2);
        }
    }

    public static void warn(String str, String str2) {
        if (str2 != null) {
            log(5, str, str2);
        }
    }

    /**
     * Gives null instead of a string when no context is reachable, like the format helpers below.
     */
    public static String getString(int resId) {
        Context context = contextRef.get();
        if (context == null) {
            return null;
        }
        return context.getString(resId);
    }


    public static String formatString(int resId, String resId1){
        Context context = contextRef.get();
        if (context == null) {
            return null;
        }
        return context.getString(resId,resId1);
    }


    public static String formatBooleanString(int resId, boolean resId1){
        Context context = contextRef.get();
        if (context == null) {
            return null;
        }
        return context.getString(resId,resId1);
    }


    public static String formatStringPair(int resId, String resId1, String resId2){
        Context context = contextRef.get();
        if (context == null) {
            return null;
        }
        return context.getString(resId,resId1,resId2);
    }



    /**
     * Synchronized on the class, so messages from different threads reach the sinks one at a time
     * and in call order.
     */
    public static synchronized void log(int level, String tag, String message) {
        dispatch(level, tag, message, null);
    }

    public static synchronized void dispatch(int level, String tag, String message, Throwable t) {
        for (LogSink listener : listeners) {
            if (level == 0) {
                throw null;
            }
            // The level is shifted down by one before comparing. Example: info (4) becomes 3 and
            // reaches a sink whose ordinal is 3 or less; debug (1) becomes 0 and reaches only
            // ordinal 0.
            if (level - 1 >= IntHelper.toOrdinal(listener.getLevel())) {
                // With a throwable the sink's error variant is called; otherwise the plain write
                // is used.
                if (t != null) {
                    listener.writeError(level, tag, message, t);
                } else {
                    listener.write(level, tag, message);
                }
            }
        }
    }
}
