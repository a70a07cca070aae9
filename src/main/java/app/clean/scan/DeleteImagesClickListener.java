/*
 * Deletes the images chosen in a preview when its button is tapped. It dismisses the dialog, then
 * removes each file from disk and its row from the external image MediaStore table. It then shows
 * a loading dialog on the PreviewImageActivity, runs ImageScanTask on an IO thread, and hands the
 * list to PreviewDeleteConsumer on the main thread. The callback must be a
 * PreviewImageActivity.DeleteCallback. The presenter used is that callback's activity's
 * mPresenter, not the constructor argument.
 */
package app.clean.scan;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.app.AlertDialog;
import android.provider.MediaStore;
import android.view.View;

import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.bean.FileEntity;

import java.io.File;
import java.util.List;
import java.util.Objects;

import app.clean.util.AppContextHolder;
import io.reactivex.internal.functions.Functions;

public class DeleteImagesClickListener implements View.OnClickListener {
  public final AlertDialog dialog;
  public final PreviewImagePresenter.Listener callback;
  public DeleteImagesClickListener(PreviewImagePresenter presenter, AlertDialog dialog , PreviewImagePresenter.Listener callback) {
    super();
    this.dialog = dialog;
    this.callback = callback;
  }

  @Override
  public void onClick(View v) {
    dialog.dismiss();
    // Throws ClassCastException if the callback is any other Listener type.
    PreviewImageActivity.DeleteCallback listener = (PreviewImageActivity.DeleteCallback)callback;
    // Delete each file and remove its media store entry
    for(int index = 0; index < listener.fileEntities.size(); ++index) {
      File file = new File(listener.fileEntities.get(index).getPath());
      if (file.exists()) {
        file.delete();
      }
      // The MediaStore row is removed by matching its _data column to the path, whether or not the
      // file existed.
      AppContextHolder.getContext().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data= ?", new String[]{listener.fileEntities.get(index).getPath()});
    }

    PreviewImagePresenter presenter = listener.activity.mPresenter;
    List list = listener.fileEntities;

    Objects.requireNonNull(presenter);
    String[] paths = new String[list.size()];

    for(int i = 0; i < list.size(); ++i) {
      paths[i] = ((FileEntity)list.get(i)).getPath();
    }

    ((PreviewImageActivity)presenter.attachedView).showLoadingDialog();

    // The task emits one empty string, which serves only to trigger the consumer.
    ImageScanTask task = new ImageScanTask(presenter);
    // The task subscribes on Schedulers.io(), and results arrive on the scheduler from
    // SchedulerProvider.
    Observable.create(task).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new PreviewDeleteConsumer(presenter, list), Functions.ON_ERROR_MISSING,
            Functions.EMPTY_ACTION, Functions.emptyConsumer());
  }
}
