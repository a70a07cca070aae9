/*
 * Holds scan state for a JunkScanView, with a main-looper Handler for posting UI work, a running
 * byte total, progress, a start time and a level. syncScanModel copies the groups into a new list
 * in insertion order and passes it to the view when one is attached.
 */
package app.junk;

import android.os.Handler;
import android.os.Looper;

import com.solroto.clean.model.ScanningLevel;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import presenter.SimplePresenter;

import app.clean.util.JunkScanner;

import junkview.JunkScanView;

public class JunkScanPresenter extends SimplePresenter<JunkScanView> {
    public JunkScanner model;
    public LinkedHashMap<ScanningResultType, JunkGroup> groupsByType = new LinkedHashMap<>();
    public Handler handler = new Handler(Looper.getMainLooper());
    public long totalSize = 0L;
    public int progress = 0;
    public long scanStart;
    public ScanningLevel level;

    public final void syncScanModel() {
        if (view != null) {
            ArrayList<JunkGroup> data = new ArrayList<>(groupsByType.values());
            view.setInitScanningModel(data);
        }
    }
}
