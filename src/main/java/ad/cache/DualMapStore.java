package ad.cache;

import java.util.HashMap;
import java.util.Map;

import ad.mvp.BasePresenter;
import ad.mvp.BaseView;

public class DualMapStore implements BasePresenter {
    public Object mFileCache;

    public Object mThreadPools;

    /**
     * Mode 2 leaves both fields null. Any other mode starts each field with an empty HashMap.
     */
    public DualMapStore(int mode) {
        if (mode != 2) {
            mThreadPools = new HashMap<>();
            mFileCache = new HashMap<>();
        }
    }

    /**
     * true selects mFileCache, false selects mThreadPools.
     */
    public Map getMap(boolean fileCache) {
        return (Map) (fileCache ? this.mFileCache : this.mThreadPools);
    }

    @Override
    public void detachView() {
    }

    @Override
    public void attachView(BaseView view) {
        mFileCache = view;
    }
}
