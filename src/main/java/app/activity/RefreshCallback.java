package app.activity;

/**
 * Called when a pull-to-refresh gesture asks for new data.
 */
public interface RefreshCallback {
    void onRefresh();
}
