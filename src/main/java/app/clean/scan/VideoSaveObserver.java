/*
 * A Subscriber to a FileScanner scan. It totals each group's size and hands the groups to the
 * WXVideoSaveListFragment held in attachedView.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class VideoSaveObserver implements Subscriber<String> {

    public final FileScanner fileScanner;

    public VideoSaveObserver(FileScanner fileScanner) {
        this.fileScanner=fileScanner;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Requests unbounded demand, so the scan's single item is delivered without any further
        // request.
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(String s) {

        fileScanner.computeSizes(fileScanner.titleEntities);
        ((WXVideoSaveListFragment) fileScanner.attachedView).updateImgSaveList(fileScanner.titleEntities);
    }

    @Override
    public void onError(Throwable t) {
        // On error the groups are still sized and shown, using whatever the scan gathered before
        // it failed.
        onNext(null);
    }

    @Override
    public void onComplete() {
    }

}
