/*
 * Click handler that closes the given dialog and then calls onCancel on the stored callback.
 */
package app.wechat.clean;

import android.app.AlertDialog;
import android.view.View;

import app.clean.scan.DialogPresenter;

public class WxAudConfirmListener implements View.OnClickListener {

   public final AlertDialog dialog;
   public final DialogPresenter.DialogCallback callback;

   public WxAudConfirmListener(WxCleanPresenter presenter, AlertDialog dialog, DialogPresenter.DialogCallback callback) {
      this.dialog = dialog;
      this.callback = callback;
   }

   @Override
   public void onClick(View view) {
      // The dialog is dismissed first, so the callback runs with the dialog already closed.
      this.dialog.dismiss();
      this.callback.onCancel();
   }
}
