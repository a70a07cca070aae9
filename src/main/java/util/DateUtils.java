package util;

/**
 * Calendar-day comparisons in the device's time zone, as app.clean.util.DateUtils makes them.
 */
public final class DateUtils {

    private DateUtils() {
    }

    public static boolean isSameDay(long first, long second) {
        return app.clean.util.DateUtils.isSameDay(first, second);
    }
}
