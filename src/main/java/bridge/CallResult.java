/*
 * Result handed to a call's callback; Success carries the returned value.
 */
package bridge;

public abstract class CallResult {

    public static final class Success extends CallResult {
        public final Object value;

        public Success(Object value) {
            this.value = value;
        }
    }
}
