/*
 * Starts a big-file deletion when its button is tapped. It dismisses the dialog, then starts the
 * clean animation for the given entity and recolours the bar on the attached CleanBigFileActivity.
 * Next it subscribes to a deletion Observable over the given list, bound to the activity's
 * lifecycle. Each emission reaches CleanFinishConsumer, which reports finishTime back to the
 * activity.
 */
package app.clean.scan;

import android.app.Dialog;
import android.view.View;

import androidx.camera.core.BigFileDeleteOnSubscribe;

import com.solroto.clean.ui.main.activity.CleanBigFileActivity;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.sunshine.ygxj.R;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.List;
import java.util.Objects;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;

public final class DeleteClickListener implements View.OnClickListener {
  public final CleanCategoryData presenter;
  public final Dialog dialog;
  public final CountEntity entity;
  public final List list;
  public final long finishTime;

  public DeleteClickListener(CleanCategoryData presenter, Dialog dialog, CountEntity entity, List list, long finishTime){
    super();
    this.presenter = presenter;
    this.dialog = dialog;
    this.entity = entity;
    this.list = list;
    this.finishTime = finishTime;
  }

  @Override
  public final void onClick(View view) {
    Objects.requireNonNull(presenter);
    dialog.dismiss();
    ((CleanBigFileActivity)presenter.attachedView).startCleanAnim(entity);
    CleanBigFileActivity activity = (CleanBigFileActivity)presenter.attachedView;
    activity.showBarColor(activity.getResources().getColor(R.color.color_FD6F46));

    // With no scheduler set, the deletion source runs on the thread that delivers the click.
    Observable source = Observable.create(new BigFileDeleteOnSubscribe(list, 7));
    // presenter.attachedView must be both an RxAppCompatActivity and a CleanBigFileActivity; either cast
    // throws otherwise.
    Observable observable = source.compose(((RxAppCompatActivity)presenter.attachedView).bindToLifecycle());
    Consumer consumer = new CleanFinishConsumer(presenter, finishTime);
    Objects.requireNonNull(observable);
    Consumer successAction = Functions.ON_ERROR_MISSING;
    Action errorAction = Functions.EMPTY_ACTION;
    Consumer emptyAction = Functions.emptyConsumer();
    // LambdaObserver takes onNext, onError, onComplete and onSubscribe in that order. Errors
    // therefore go to ON_ERROR_MISSING, which hands them to RxJavaPlugins as
    // OnErrorNotImplementedException, while completion and subscription do nothing.
    observable.subscribe(new LambdaObserver<>(consumer, successAction, errorAction, emptyAction));
  }

}
