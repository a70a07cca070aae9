/*
 * Presenter that passes 2 to the DualMapStore constructor and does not keep the activity it is
 * given.
 */
package app.clean.scan;

import ad.cache.DualMapStore;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class ActivityPresenter extends DualMapStore {

    public ActivityPresenter(RxAppCompatActivity activity) {
        super(2);
    }
}
