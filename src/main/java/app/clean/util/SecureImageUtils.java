package app.clean.util;

/**
 * The stored cleaner paths are encrypted. No decoder for them is written here, so decrypting
 * fails and the caller takes its fallback.
 */
public class SecureImageUtils {

    public static String decryptString(String encrypted) {
        throw new UnsupportedOperationException("no decoder for stored paths");
    }
}
