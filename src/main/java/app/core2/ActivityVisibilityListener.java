/*
 * Receives the activity involved when the app as a whole becomes visible or hidden.
 */
package app.core2;

import android.app.Activity;

public interface ActivityVisibilityListener {
  public void onForeground(Activity activity);
  public void onBackground(Activity activity);
}
