/*
 * Callback pair for a dialog's confirm and cancel outcomes.
 */
package app.callback2;

public interface ConfirmCallback {
    void onCancel();

    void onConfirm();
}
