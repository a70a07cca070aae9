package app.store;

/**
 * The cleaner's data store kept in AppDatabases. No caller reads from it yet.
 */
public interface DataStore {
}
