/*
 * Presenter over DualMapStore whose constructor ignores the activity it receives.
 */
package app.clean.scan;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import ad.cache.DualMapStore;

public class SimplePresenter extends DualMapStore {

  public SimplePresenter(RxAppCompatActivity activity) {
    super(2);
  }

}
