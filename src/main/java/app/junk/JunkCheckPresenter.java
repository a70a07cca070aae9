/*
 * Holds state for a junk-check view and has no methods of its own: per-type child entries (null
 * until assigned), a JunkCalculator made per instance, and two flags that start true.
 */
package app.junk;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import presenter.SimplePresenter;

import app.clean.util.JunkCalculator;

import junkview.JunkCheckView;

public class JunkCheckPresenter extends SimplePresenter<JunkCheckView> {
    public LinkedHashMap<ScanningResultType, ArrayList<FirstJunkInfo>> childrenByType;
    public JunkCalculator calculator = new JunkCalculator();
    public boolean allowCareful = true;
    public boolean allowUncareful = true;
}
