package ad.cache;

import java.util.HashMap;
import java.util.Map;

import app.mvp.BasePresenter;
import app.mvp.BaseView;

/**
 * Holds two maps chosen by a flag and doubles as a presenter whose attachView overwrites one of
 * those map slots. Mode 2 leaves both slots null, so getMap then returns null.
 */
public class DualMapStore implements BasePresenter {
    public Object attachedView;

    public Object mThreadPools;

    public DualMapStore(int mode) {
        if (mode != 2) {
            mThreadPools = new HashMap<>();
            attachedView = new HashMap<>();
        }
    }

    /**
     * true selects attachedView, false selects mThreadPools.
     */
    public Map getMap(boolean fileCache) {
        // After attachView, this cast for true only succeeds if the attached view is also a Map.
        return (Map) (fileCache ? this.attachedView : this.mThreadPools);
    }

    @Override
    public void detachView() {
    }

    @Override
    public void attachView(BaseView view) {
        attachedView = view;
    }
}
