package report;

import java.util.Arrays;
import java.util.List;

import cn.solroto.api.model.TrackEventParam;

/**
 * Which events are reported, as the config's track_event sets it: reporting on or off, the
 * percentage of devices that report, and the "category_action" names left out (comma-separated).
 */
public final class TrackSettings {

    private static boolean trackEnabled;
    private static int trackPercent = 100;
    private static List<String> trackExclude = Arrays.asList();

    private TrackSettings() {
    }

    public static void setTrackEnabled(boolean enabled) {
        trackEnabled = enabled;
    }

    public static void setTrackPercent(int percent) {
        trackPercent = percent;
    }

    public static void setTrackExclude(String exclude) {
        trackExclude = exclude == null || exclude.isEmpty() ? Arrays.asList() : Arrays.asList(exclude.split(","));
    }

    /** Whether this device, whose bucket is 0 to 99, reports the event. */
    public static boolean isTracked(TrackEventParam event, int deviceBucket) {
        return trackEnabled && deviceBucket < trackPercent
                && !trackExclude.contains(event.getCategory() + "_" + event.getAction());
    }
}
