package ad.common;

import androidx.annotation.Nullable;

/**
 * Null-safe emptiness check on strings.
 */
public class StringUtils {

    public static boolean isEmpty(@Nullable String cs) {
        // Null counts as empty, so callers can skip a separate null test.
        return cs == null || cs.length() == 0;
    }
}
