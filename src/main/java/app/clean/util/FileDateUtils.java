package app.clean.util;

/**
 * Day, week and month checks of a file time, used by the QQ scanners.
 */
public final class FileDateUtils {

    private FileDateUtils() {
    }

    public static boolean isToday(long now, long time) {
        return DateUtils.isSameDay(now, time);
    }

    public static boolean isThisWeek(long time) {
        return DateUtils.isThisWeek(time);
    }

    public static boolean isThisMonth(long now, long time) {
        return DateUtils.isSameMonth(now, time);
    }
}
