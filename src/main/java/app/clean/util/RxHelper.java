package app.clean.util;

import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;

/**
 * Loads the running apps for the cooling screen and names the scan's progress callbacks.
 */
public class RxHelper {

    public interface ProgressListener {
        void onSize(long size);

        void onProgress(String path);
    }

    /** The running user apps, as many as the cooling screen lists. */
    public ArrayList<FirstJunkInfo> loadJunkList() {
        return JunkInfoUtil.queryJunk(AppContextHolder.getContext(), 20);
    }
}
