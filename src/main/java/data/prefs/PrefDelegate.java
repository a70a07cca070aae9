/*
 * Reads and writes one preference key through an AppSettings owner. The runtime class of
 * defaultValue picks the typed getter, and the runtime class of the written value picks the typed
 * putter. Only Integer, Long, Float, Boolean and String are handled; anything else throws
 * IllegalArgumentException. Each write is committed right after its put.
 */
package data.prefs;

import app.core2.AppSettings;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public final class PrefDelegate<T extends Object> {

    /**
     * A null defaultValue matches no branch in getValue, so every read of such a delegate throws.
     */
    public PrefDelegate(final String key, final T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * thisRef is cast to AppSettings, so any other PrefOwner fails with ClassCastException;
     * property is only null-checked. Example: a default of 0L leads to getLong(key, 0), which
     * returns 0 when the key is absent.
     */
    public T getValue(final PrefOwner thisRef, final KProperty<?> property) {
        Intrinsics.checkNotNullParameter(property, "property");
        Object v;
        if (defaultValue instanceof Integer) {
            v = ((AppSettings) thisRef).getPreferences().getInt(key, ((Number) defaultValue).intValue());
        }
        else if (defaultValue instanceof Long) {
            v = ((AppSettings) thisRef).getPreferences().getLong(key, ((Number) defaultValue).longValue());
        }
        else if (defaultValue instanceof Float) {
            v = ((AppSettings) thisRef).getPreferences().getFloat(key, ((Number) defaultValue).floatValue());
        }
        else if (defaultValue instanceof Boolean) {
            v = ((AppSettings) thisRef).getPreferences().getBoolean(key, (Boolean) defaultValue);
        }
        else if (defaultValue instanceof String) {
            v = ((AppSettings) thisRef).getPreferences().getString(key, (String) defaultValue);
        }
        else {
            // Reached for a null default or any other type, such as Double; the message names the
            // key and the default.
            throw new IllegalArgumentException(
                "getValue failed! key = " + key + ", defaultValue = " + defaultValue);
        }
        return (T) v;
    }

    /**
     * The branch follows the value's own type, not the default's, so a value of a different type
     * than the default is stored with that other typed putter. A null value throws.
     */
    public void setValue(final PrefOwner thisRef, final KProperty<?> property, final T value) {
        Intrinsics.checkNotNullParameter(property, "property");
        if (value instanceof Integer) {
            ((AppSettings) thisRef).edit().putInt(key, ((Number) value).intValue()).commit();
        }
        else if (value instanceof Long) {
            ((AppSettings) thisRef).edit().putLong(key, ((Number) value).longValue()).commit();
        }
        else if (value instanceof Float) {
            ((AppSettings) thisRef).edit().putFloat(key, ((Number) value).floatValue()).commit();
        }
        else if (value instanceof Boolean) {
            ((AppSettings) thisRef).edit().putBoolean(key, (Boolean) value).commit();
        }
        else if (value instanceof String) {
            ((AppSettings) thisRef).edit().putString(key, (String) value).commit();
        }
        else {
            throw new IllegalArgumentException(
                "setValue failed! key = " + key + ", value = " + value);
        }
    }

    public final String key;

    /**
     * Also serves as the type selector for reads, so its runtime class must be one of the five
     * handled types.
     */
    public final T defaultValue;
}
