/* Stand-in for the Beizi ad SDK: the MRAID controller's full-screen container and implementation
 * (none while no MRAID ad is expanded) and the JavaScript bridges kept by id. */
package ad.view;

import android.util.Pair;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdController {
    private static FrameLayout fullscreenContainer;
    private static AdWebView fullscreenImplementation;

    public static FrameLayout getMRAIDFullscreenContainer() {
        return fullscreenContainer;
    }

    public static AdWebView getMRAIDFullscreenImplementation() {
        return fullscreenImplementation;
    }

    public static class BridgeEntry {
        /** May be changed while it is walked. */
        public static final List<Pair<String, BridgeEntry>> entries = new CopyOnWriteArrayList<>();
    }
}
