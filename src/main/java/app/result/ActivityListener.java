package app.result;

/**
 * Holds the request code counter shared by every launch through a ResultFragment.
 */
public final class ActivityListener {
    public static int nextRequestCode = 1;

    private ActivityListener() {
    }
}
