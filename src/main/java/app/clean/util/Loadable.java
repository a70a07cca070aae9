package app.clean.util;

/** Marker for helpers that load on demand; it declares no members. */
public interface Loadable {
}
