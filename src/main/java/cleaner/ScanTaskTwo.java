/*
 * Extends DualMapStore with 2 passed to its constructor; the activity argument is not stored.
 */
package cleaner;

import ad.cache.DualMapStore;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class ScanTaskTwo extends DualMapStore {

    public ScanTaskTwo(RxAppCompatActivity rxAppCompatActivity) {
        super(2);
    }
}
