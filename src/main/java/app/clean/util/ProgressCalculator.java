package app.clean.util;

public class ProgressCalculator {

    /** The count shown for a speed-up: perItem for each entry found, e.g. 5 for each of 12 apps gives 60. */
    public static int calculate(int perItem, int count) {
        return perItem * count;
    }
}
