/*
 * Callback pair that ActionLoadingObserver drives to show or hide action progress.
 */
package app.action;

public interface ActionLoadingView {

    void showActionLoading();

    void hideActionLoading();
}
