/*
 * Marker type for the owner passed to PrefDelegate; it declares no methods.
 */
package data.prefs;

public interface PrefOwner {}
