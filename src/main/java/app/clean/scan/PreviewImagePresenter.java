/*
 * Calls the DualMapStore constructor with 2 and keeps nothing else; Listener declares no methods.
 */
package app.clean.scan;

import ad.cache.DualMapStore;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class PreviewImagePresenter extends DualMapStore {

    public PreviewImagePresenter(RxAppCompatActivity activity) {
        super(2);
    }

    public interface Listener {

    }
}
