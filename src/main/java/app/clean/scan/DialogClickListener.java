/*
 * Click handler that closes a dialog and then checks the stored callback for null; the presenter
 * argument is not kept.
 */
package app.clean.scan;

import android.app.AlertDialog;
import android.view.View;

import java.util.Objects;

public class DialogClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final PreviewImagePresenter.Listener callback;

    public DialogClickListener(PreviewImagePresenter presenter, AlertDialog create, PreviewImagePresenter.Listener listener) {
        this.dialog = create;
        this.callback = listener;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        // Runs after dismiss, so the dialog is already closed when a null callback throws
        // NullPointerException.
        Objects.requireNonNull(callback);
    }
}
