/*
 * Pairs a count with a long timestamp, both set at construction.
 */
package app.model2;

public class TimestampedCount {
    public int count;
    public long timestamp;

    public TimestampedCount(int count, long timestamp) {
        this.count = count;
        this.timestamp = timestamp;
    }
}
