package lazy;

/** A named value; internal.util.CommonUtils.newLazyValue makes one with no value yet. */
public class LazyValue<T> {
    public final String name;
    public final T value;

    public LazyValue(String name, T value) {
        this.name = name;
        this.value = value;
    }
}
