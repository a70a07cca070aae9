/*
 * Re-enables the delete action and shows the clean button on the phone-clean screen when the scan
 * counter animation ends.
 */
package app.clean.scan;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.solroto.clean.ui.main.activity.PhoneCleanActivity;

public class CleanAnimationEndListener extends AnimatorListenerAdapter {
    public final CleanAnimationPresenter presenter;


    public CleanAnimationEndListener(CleanAnimationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        // Skips the view updates once the activity is finishing; attachedView must be a
        // PhoneCleanActivity, or the casts throw ClassCastException.
        if (!((PhoneCleanActivity) presenter.attachedView).isFinishing()) {
            ((PhoneCleanActivity) presenter.attachedView).setCanClickDelete(true);
            ((PhoneCleanActivity) presenter.attachedView).showCleanButton();
        }
    }
}
