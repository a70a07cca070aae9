package home;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.LinkedHashMap;

import junkview.JunkScanView;

/** The junk scan's view once the scan ends: it gets the groups found, by type. */
public interface ScanResultView extends JunkScanView {

    void setScanningFinish(LinkedHashMap<ScanningResultType, JunkGroup> groups);
}
