package app.clean.scan;

import com.solroto.clean.ui.main.activity.FileHomeActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

/**
 * Passes an emitted list to FileHomeActivity.getPhotoInfo. calculator.attachedView must be that activity,
 * and the value must be a List.
 */
public class PhotoInfoConsumer implements Consumer {
  public final CacheSizeCalculator calculator;

  public PhotoInfoConsumer(CacheSizeCalculator calculator) {
    this.calculator = calculator;
  }

  @Override
  public void accept(Object o) throws Exception {
    List list = (List)o;
    ((FileHomeActivity)calculator.attachedView).getPhotoInfo(list);
  }
}
