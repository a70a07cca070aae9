package app.clean.scan;

import com.solroto.clean.ui.main.activity.CleanBigFileActivity;

import io.reactivex.functions.Consumer;

/**
 * Ignores the emitted value and reports the captured finishTime to the activity. presenter.attachedView
 * must be a CleanBigFileActivity.
 */
public final class CleanFinishConsumer implements Consumer {
  public final CleanCategoryData presenter;
  public final long finishTime;

  public CleanFinishConsumer(CleanCategoryData presenter, long finishTime){
    super();
    this.presenter = presenter;
    this.finishTime = finishTime;
  }

  @Override
  public final void accept(Object o) {
    ((CleanBigFileActivity)presenter.attachedView).cleanFinish(finishTime);
  }

}
