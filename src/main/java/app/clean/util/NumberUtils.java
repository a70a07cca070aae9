package app.clean.util;

import java.util.Locale;

/**
 * Size numbers as shown by the cleaner: one decimal, dot as separator.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    public static String format(double value) {
        return String.format(Locale.ENGLISH, "%.1f", value);
    }

    public static String formatNumber(float value) {
        return format(value);
    }

    /** Text that is not a number reads as 0. */
    public static float parseFloat(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (Exception e) {
            return 0f;
        }
    }
}
