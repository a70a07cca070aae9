/*
 * Holds scan state for NewPlusCleanMainFragment: groups by type, size stats, a result holder, a
 * scanner, a main-looper Handler, a running byte total, a counter and a finished flag. attachView
 * casts the view to that fragment, so any other BaseView throws ClassCastException. detachView
 * does nothing, so the fragment reference is kept.
 */
package app.junk;

import android.os.Handler;
import android.os.Looper;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.LinkedHashMap;

import app.clean.util.JunkScanner;

import scandata.SizeStats;
import scandata.ResultHolder;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

public class JunkScanModel implements BasePresenter {

    public NewPlusCleanMainFragment fragment;
    public LinkedHashMap<ScanningResultType, JunkGroup> groupsByType = new LinkedHashMap<>();
    public SizeStats sizeStats = new SizeStats();
    public ResultHolder resultHolder;

    //扫描
    public JunkScanner scanner;
    public Handler handler = new Handler(Looper.getMainLooper());
    public long totalSize = 0L;
    public int scanCount = 0;
    public boolean finished = false;

    @Override
    public void attachView(BaseView view) {
        fragment = (NewPlusCleanMainFragment) view;
    }

    @Override
    public void detachView() {
    }

}
