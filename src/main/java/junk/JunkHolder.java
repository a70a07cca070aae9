package junk;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.ArrayList;
import java.util.Map;

/**
 * The last junk scan of the cleaner hub, kept for the app's life: its total size, that size for
 * display, the groups that found something (pages) and how many items they hold.
 */
public final class JunkHolder {

    private static final JunkHolder INSTANCE = new JunkHolder();

    public long size;
    public CountEntity entity;
    public int junkCount;
    public final ArrayList<JunkGroup> pages = new ArrayList<>();
    /** 1 once a scan has finished. */
    public int state;

    private JunkHolder() {
    }

    public static JunkHolder instance() {
        return INSTANCE;
    }

    public void setJunkGroups(Map<ScanningResultType, JunkGroup> groups) {
        pages.clear();
        junkCount = 0;
        for (JunkGroup group : groups.values()) {
            if (!group.mChildren.isEmpty()) {
                pages.add(group);
                junkCount += group.mChildren.size();
            }
        }
    }
}
