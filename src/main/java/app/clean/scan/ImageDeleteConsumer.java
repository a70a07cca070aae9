package app.clean.scan;

import app.clean.util.ToastUtil;

import com.solroto.clean.ui.main.activity.ImageActivity;

import java.util.List;

/**
 * Runs after an image delete succeeds. presenter.attachedView must be an ImageActivity, or the casts throw
 * ClassCastException.
 */
public class ImageDeleteConsumer implements io.reactivex.functions.Consumer {
    public final DialogPresenter presenter;
    public final List paths;

    public ImageDeleteConsumer(DialogPresenter presenter, List paths) {
        this.presenter = presenter;
        this.paths = paths;
    }

    /**
     * The loading dialog is closed first, then the view drops the deleted paths.
     */
    @Override
    public void accept(Object __) throws Exception {
        ((ImageActivity)presenter.attachedView).cancelLoadingDialog();
        ((ImageActivity)presenter.attachedView).deleteSuccess(paths);
        ToastUtil.showText("删除成功",0);
    }
}
