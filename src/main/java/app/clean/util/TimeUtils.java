package app.clean.util;

/**
 * Day and week checks of a file time, used by the WeChat scanners.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static boolean isToday(long now, long time) {
        return DateUtils.isSameDay(now, time);
    }

    public static boolean isYesterday(long time) {
        return DateUtils.isYesterday(time);
    }

    public static boolean isThisWeek(long now, long time) {
        return DateUtils.isSameWeek(now, time);
    }
}
