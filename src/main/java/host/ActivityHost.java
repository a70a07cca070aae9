/*
 * AppUtils subclass whose constructor takes an activity and ignores it.
 */
package host;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import app.util2.AppUtils;

public class ActivityHost extends AppUtils {
    public ActivityHost(RxAppCompatActivity host) {
    }
}
