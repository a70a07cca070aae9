/*
 * Four scan states used by both PayItem and ScanItem.
 */
package app.model3;

public enum ScanState {
    SAFE,
    SCAN,
    WAIT,
    EMPTY;
}
