package ad.util;

/**
 * Log levels are kept as their ordinal plus one, so that zero can stand for no level.
 */
public final class IntHelper {
    private IntHelper() {
    }

    public static int toOrdinal(int value) {
        if (value == 0) {
            throw new NullPointerException();
        }
        return value - 1;
    }
}
