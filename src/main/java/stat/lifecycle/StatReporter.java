package stat.lifecycle;

import java.util.HashMap;
import java.util.Map;

import stat.StatLifecycleHelper;

/**
 * Reports screen events, durations and timed spans to analytics.
 */
public final class StatReporter {

    public static final StatReporter INSTANCE = new StatReporter();

    private static final Map<String, Long> startTimes = new HashMap<>();

    private StatReporter() {
    }

    public static void reportEvent(String event) {
        StatLifecycleHelper.trackEvent(event);
    }

    public static void reportDuration(String event, String key, String value) {
        StatLifecycleHelper.trackDuration(event, key, value);
    }

    public static void startTiming(String event) {
        startTimes.put(event, System.currentTimeMillis());
    }

    /** Reports the time since startTiming of the same event; nothing when it was not started. */
    public static void stopTiming(String event) {
        Long start = startTimes.remove(event);
        if (start != null) {
            StatLifecycleHelper.trackDuration(event, "duration", String.valueOf(System.currentTimeMillis() - start));
        }
    }

    public void report(String event) {
        StatLifecycleHelper.trackEvent(event);
    }
}
