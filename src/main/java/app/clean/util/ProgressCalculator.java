package app.clean.util;

public final class ProgressCalculator {

    private ProgressCalculator() {
    }

    /** The count to show: never below min. */
    public static int calculate(int min, int count) {
        return Math.max(min, count);
    }
}
