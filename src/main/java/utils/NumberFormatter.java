package utils;

import app.clean.util.NumberUtils;

/**
 * Animated figures as text: one decimal, e.g. 12.5.
 */
public final class NumberFormatter {

    private NumberFormatter() {
    }

    public static String format(float value) {
        return NumberUtils.format(value);
    }
}
