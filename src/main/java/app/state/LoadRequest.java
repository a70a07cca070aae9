package app.state;

/**
 * A request for data; paged requests carry their page details in their own type.
 */
public interface LoadRequest {
}
