package app.state;

/**
 * Data loaded for a request, kept with the request that produced it.
 */
public final class DataState<M> {
    public final LoadRequest request;
    public final M data;
    public final Throwable error;

    public DataState(LoadRequest request, M data, Throwable error) {
        this.request = request;
        this.data = data;
        this.error = error;
    }
}
