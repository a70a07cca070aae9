/*
 * Each check turns millisecond times into Calendar fields and compares them. The one-argument
 * forms read the clock themselves, while the two-argument forms take now from the caller.
 */
package app.clean.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Calendar comparisons of two times in the device's time zone, used to bucket files by age.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * Builds a new formatter on each call, with a SimpleDateFormat pattern in the default locale.
     */
    public static String formatDate(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    public static boolean isSameDay(long first, long second) {
        Calendar a = calendar(first);
        Calendar b = calendar(second);
        // Year must match too: day 1 of two different years has the same DAY_OF_YEAR but gives
        // false.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    public static boolean isYesterday(long time) {
        Calendar yesterday = Calendar.getInstance();
        // Calendar rolls over the year, so on 1 January this lands on 31 December of the year
        // before.
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return isSameDay(yesterday.getTimeInMillis(), time);
    }

    /** Same calendar week as now. */
    public static boolean isThisWeek(long time) {
        return isSameWeek(System.currentTimeMillis(), time);
    }

    public static boolean isThisWeek(long now, long time) {
        return isSameWeek(now, time);
    }

    /** Within the seven days up to now. */
    public static boolean isWithinWeek(long now, long time) {
        // A future time gives false, and a time exactly 604800000 ms (seven days) old is already
        // outside.
        return time <= now && now - time < 7L * 24 * 60 * 60 * 1000;
    }

    public static boolean isSameMonth(long first, long second) {
        Calendar a = calendar(first);
        Calendar b = calendar(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.MONTH) == b.get(Calendar.MONTH);
    }

    public static boolean isThisMonth(long time) {
        return isSameMonth(System.currentTimeMillis(), time);
    }

    public static boolean isThisMonth(long now, long time) {
        return isSameMonth(now, time);
    }

    static boolean isSameWeek(long first, long second) {
        Calendar a = calendar(first);
        Calendar b = calendar(second);
        // WEEK_OF_YEAR follows the locale's first day of week, and late-December days can carry
        // week 1 while YEAR is the old year, so such pairs count as different weeks.
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.WEEK_OF_YEAR) == b.get(Calendar.WEEK_OF_YEAR);
    }

    private static Calendar calendar(long time) {
        // Takes the default time zone and locale.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(time);
        return c;
    }
}
