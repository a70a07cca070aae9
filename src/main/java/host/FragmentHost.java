/*
 * AppUtils subclass whose constructor takes a fragment and ignores it.
 */
package host;

import androidx.fragment.app.Fragment;

import app.util2.AppUtils;

public class FragmentHost extends AppUtils {
    public FragmentHost(Fragment host) {
    }
}
