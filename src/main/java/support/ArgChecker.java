package support;

/**
 * Enum values are kept as their ordinal plus one, so zero stands for null.
 */
public final class ArgChecker {

    private ArgChecker() {
    }

    /** Throws when a non-null enum parameter holds null (zero). */
    public static void checkParam(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }
}
