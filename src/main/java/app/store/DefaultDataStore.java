package app.store;

/**
 * The store that the start-up task and AppDatabases create; they pass no source.
 */
public class DefaultDataStore implements DataStore {

    public DefaultDataStore(Object source) {
    }
}
