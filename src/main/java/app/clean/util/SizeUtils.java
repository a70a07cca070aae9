package app.clean.util;

/**
 * Reads a storage size in GB given as text.
 */
public final class SizeUtils {

    private SizeUtils() {
    }

    /** Text that is not a number reads as 0. */
    public static float parseGb(String text) {
        return NumberUtils.parseFloat(text);
    }
}
