package api.track;

import android.app.Activity;

/**
 * Told when the app comes to or leaves the foreground, and when an activity resumes.
 */
public interface ActivityListener {

    void postForegroundStatus(boolean isForeground);

    void onActivityResumed(Activity activity);
}
