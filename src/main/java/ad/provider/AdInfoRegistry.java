/*
 * Shared static map from string keys to AdInfo objects, kept in insertion order.
 */
package ad.provider;

import java.util.LinkedHashMap;
import java.util.Map;

import ad.model.AdInfo;

public final class AdInfoRegistry {

    public static final AdInfoRegistry instance = null;
    public static final Map<String, AdInfo> adInfos = new LinkedHashMap<>();

}
