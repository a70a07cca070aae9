package app.clean.scan;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;

import java.util.List;

/**
 * On each emission, passes the list to the CleanVideoManageActivity in secondaryMap. The cast
 * throws if anything else is stored there. Errors are ignored.
 */
public class VideoListObserver implements Observer<String> {
    public final VideoScanTask3 videoScanTask3;
    public final List files;

    public VideoListObserver(VideoScanTask3 videoScanTask3, List list) {
        this.videoScanTask3=videoScanTask3;
        this.files=list;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(String imei) {
        ((CleanVideoManageActivity)videoScanTask3.secondaryMap).updateDelFileView(files);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
