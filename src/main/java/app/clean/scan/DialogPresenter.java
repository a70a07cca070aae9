/*
 * Presenter that ignores its activity argument and declares the confirm and cancel callback used
 * by ConfirmClickListener and CancelClickListener.
 */
package app.clean.scan;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import ad.cache.DualMapStore;

public class DialogPresenter extends DualMapStore {

  public interface DialogCallback {
    void onConfirm();

    void onCancel();
  }

  public DialogPresenter(RxAppCompatActivity activity) {
    super(2);
  }

}
