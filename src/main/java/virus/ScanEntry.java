package virus;

import java.util.ArrayList;

/** One group of the overall virus kill (the user's apps or the system's): how many it has gone through and which it flagged. */
public final class ScanEntry {

    public final String title;
    public int scanned;
    public final ArrayList<String> flagged = new ArrayList<>();

    public ScanEntry(String title) {
        this.title = title;
    }
}
