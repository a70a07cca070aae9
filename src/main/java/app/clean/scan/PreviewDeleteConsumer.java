package app.clean.scan;

import app.clean.util.ToastUtil;

import com.solroto.clean.ui.main.activity.PreviewImageActivity;

import java.util.List;

/**
 * Runs after a preview delete succeeds. presenter.attachedView must be a PreviewImageActivity, or the
 * casts throw ClassCastException.
 */
public class PreviewDeleteConsumer implements io.reactivex.functions.Consumer {
    public final PreviewImagePresenter presenter;
    public final List paths;

    public PreviewDeleteConsumer(PreviewImagePresenter presenter, List paths) {
        this.presenter = presenter;
        this.paths = paths;
    }

    /**
     * The loading dialog is closed before the deleted paths are removed from the view and the
     * toast is shown.
     */
    @Override
    public void accept(Object __) throws Exception {
        ((PreviewImageActivity)presenter.attachedView).cancelLoadingDialog();
        ((PreviewImageActivity)presenter.attachedView).deleteSuccess(paths);
        ToastUtil.showText("删除成功",0);
    }
}
