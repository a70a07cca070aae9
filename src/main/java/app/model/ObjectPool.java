package app.model;

public class ObjectPool<T> {

    public final Object[] items;
    public int count;

    /**
     * Constructs a {@code ObjectPool} instance with a specified maximum capacity.
     *
     * @param maxCapacity The maximum capacity of the pool.
     * @throws IllegalArgumentException If the provided maximum capacity is less than or equal to zero.
     */
    public ObjectPool(int maxCapacity) {
        // Zero and negative sizes are rejected, so items always has at least one slot; count
        // starts at 0.
        if (!(maxCapacity > 0)) {
            throw new IllegalArgumentException("The max pool size must be > 0".toString());
        }
        items = new Object[maxCapacity];
    }

}
