package app.clean.scan;

import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.util.List;

import app.mvp.BaseView;

/**
 * The chat-video scan (VideoScanTask, walked by ScanQqVideoTask) under the names its observer
 * reads: titles are the scan's groups, mView the attached screen.
 */
public class WxVideoChatScanner extends VideoScanTask {

    public final List<FileTitleEntity> titles = files;
    public Object mView;

    @Override
    public void attachView(BaseView view) {
        super.attachView(view);
        mView = view;
    }

    public void updateTitleSizes(List<FileTitleEntity> titles) {
        computeTitleSizes(titles);
    }
}
