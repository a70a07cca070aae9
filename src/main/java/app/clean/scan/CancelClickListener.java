/*
 * Click handler for a dialog's cancel button: it dismisses the dialog first, then calls the
 * callback's onCancel. The presenter argument is not kept.
 */
package app.clean.scan;

import android.app.AlertDialog;
import android.view.View;

public class CancelClickListener implements View.OnClickListener {
  public final AlertDialog dialog;
  public final DialogPresenter.DialogCallback callback;

  public CancelClickListener(DialogPresenter presenter, AlertDialog dialog, DialogPresenter.DialogCallback callback){
    super();
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    callback.onCancel();
  }

}
