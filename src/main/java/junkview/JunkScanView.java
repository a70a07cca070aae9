/*
 * Callbacks of a running junk scan: the groups to start with, each path being scanned, the running
 * total found and the elapsed time.
 */
package junkview;

import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.ArrayList;

import presenter.SimpleView;

public interface JunkScanView extends SimpleView {

    void setInitScanningModel(ArrayList<JunkGroup> groups);

    void setScanningFilePath(String path);

    void setScanningJunkTotal(long total);

    /** Milliseconds the scan took. */
    void setScanningCountTime(long time);
}
