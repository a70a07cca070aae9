package lifecycle;

/** Marker shared by the merged helper classes; it declares no members. */
public interface LifecycleListener {
}
