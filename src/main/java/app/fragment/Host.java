package app.fragment;

/**
 * Marker for objects that can host a result fragment, such as a
 * {@link androidx.fragment.app.FragmentActivity} or a {@link androidx.fragment.app.Fragment}.
 *
 * @see FragmentLauncher
 */
public interface Host {
}
