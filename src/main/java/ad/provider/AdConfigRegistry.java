/*
 * Holds a shared, insertion-ordered static map from string keys to string values.
 */
package ad.provider;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdConfigRegistry {

    public static final AdConfigRegistry instance = null;
    public static final Map<String, String> configs = new LinkedHashMap<>();

}
