package state;

/**
 * A named marker value, compared by identity.
 */
public final class StateSentinel {
    public final String symbol;

    public StateSentinel(String symbol) {
        this.symbol = symbol;
    }
}
