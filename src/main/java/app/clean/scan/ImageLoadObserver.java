/*
 * Observer for an image load: each emitted value is cast to String and discarded, and errors are
 * ignored. On completion it cancels the loading dialog on the attached view, which must be an
 * ImageActivity.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.activity.ImageActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

public class ImageLoadObserver implements Observer {

  public final DialogPresenter presenter;

  public ImageLoadObserver(DialogPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onNext(Object o) {
    String path = (String) o;
  }

  @Override
  public void onSubscribe(Disposable d) {

  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onComplete() {
    ((ImageActivity)presenter.attachedView).cancelLoadingDialog();
  }
}
