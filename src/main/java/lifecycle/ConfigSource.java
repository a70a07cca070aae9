package lifecycle;

/** Source handed to the helpers' config constructors, which ignore it; it declares no members. */
public interface ConfigSource {
}
