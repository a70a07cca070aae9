package app.clean.scan;

import ad.cache.DualMapStore;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class ActivityPresenter2 extends DualMapStore {

    /**
     * The activity argument is not kept; only the superclass receives 2.
     */
    public ActivityPresenter2(RxAppCompatActivity activity) {
        super(2);
    }

    public interface Listener {

    }
}
