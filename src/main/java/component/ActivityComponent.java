/*
 * Acts as a presenter factory: each inject method builds a new presenter and stores it in the
 * given activity's mPresenter field. The overload is chosen by the argument's static type. Nothing
 * is cached, so every call replaces the activity's previous presenter.
 */
package component;

import com.solroto.clean.base.BaseMvpActivity;

import app.anim.SpinAnimator;
import app.clean.spin.SpinAnimHelper;
import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import presenter.VirusLibraryUpdatePresenter;
import presenter.WifiSecurityResultPresenter;
import presenter.WifiSecurityScanPresenter;

/**
 * Handed to BaseMvpActivity.inject(): gives each activity a new presenter.
 */
public final class ActivityComponent {

    public void injectVirusLibraryUpdateActivity(BaseMvpActivity<VirusLibraryUpdatePresenter> activity) {
        activity.mPresenter = new VirusLibraryUpdatePresenter();
    }

    public void injectWifiSecurityResultActivity(BaseMvpActivity<WifiSecurityResultPresenter> activity) {
        activity.mPresenter = new WifiSecurityResultPresenter();
    }

    public void injectWifiSecurityScanActivity(BaseMvpActivity<WifiSecurityScanPresenter> activity) {
        activity.mPresenter = new WifiSecurityScanPresenter();
    }

    /**
     * Unlike the other presenters, SpinAnimator takes the activity itself as its constructor
     * argument.
     */
    public void inject(BaseMvpActivity<SpinAnimator> activity) {
        activity.mPresenter = new SpinAnimator(activity);
    }

    /**
     * GifShowActivity gets a SpinAnimHelper built around itself, not a SpinAnimator.
     */
    public void inject(GifShowActivity activity) {
        activity.mPresenter = new SpinAnimHelper(activity);
    }
}
