/*
 * Extends DualMapStore, passing 2 to its constructor. The activity argument is not kept.
 */
package app.clean.scan;

import ad.cache.DualMapStore;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class ListHolder extends DualMapStore {

    public ListHolder(RxAppCompatActivity activity) {
        super(2);
    }

}
