/*
 * Callbacks for showing a refresh indicator and for ending it with a success flag.
 */
package ui.refresh;

public interface RefreshTarget {
    void showRefreshing();

    void finishRefresh(boolean success);
}
