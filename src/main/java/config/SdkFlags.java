package config;

/**
 * Set once an ad SDK has finished its asynchronous start.
 */
public final class SdkFlags {
    public static boolean ttInitialized;

    private SdkFlags() {
    }
}
