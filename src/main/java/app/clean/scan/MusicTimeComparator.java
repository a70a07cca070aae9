/*
 * Orders music entries by time, largest first, because the second argument is compared against the
 * first. INSTANCE is one shared comparator that holds no state.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.bean.MusciInfoBean;

import java.util.Comparator;

public final class MusicTimeComparator implements Comparator<MusciInfoBean> {
    public static final MusicTimeComparator INSTANCE = new MusicTimeComparator();

    @Override
    public final int compare(MusciInfoBean type1, MusciInfoBean type2) {
        return type2.time.compareTo(type1.time);
    }
}
