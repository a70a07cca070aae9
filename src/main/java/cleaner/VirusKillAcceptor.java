/*
 * Holds four untyped values and reads them according to the role it is used in. As an
 * ObservableOnSubscribe the values are a CleanFileScanner and three directory paths: all three are
 * scanned into the scanner's totalSize, then one empty string is emitted and the stream completes.
 * As a Consumer the values are two ScanEntry objects, a ToastHelper and a
 * VirusKillOverallActivity, and each received Long is forwarded with them to onIntervalTick.
 */
package cleaner;

import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;


import virus.ToastHelper;
import virus.ScanEntry;

/**
 * 用于可变参数绑定回调函数
 */
final public class VirusKillAcceptor implements ObservableOnSubscribe, Consumer {
    public final Object firstPath;
    public final Object secondPath;
    public final Object thirdItem;
    public final Object activity;

    public VirusKillAcceptor(Object firstPath, Object secondPath, Object thirdItem, Object activity) {
        this.firstPath = firstPath;
        this.secondPath = secondPath;
        this.thirdItem = thirdItem;
        this.activity = activity;
    }

    @Override
    public void subscribe(ObservableEmitter cleanRequest) {
        CleanFileScanner cleanFileScanner = (CleanFileScanner) firstPath;
        String deleteErrorNum = (String) secondPath;
        String token = (String) thirdItem;
        String back = (String) activity;
        // The scans block on the subscribing thread and finish before onNext, so an observer
        // reading totalSize sees the total from all three paths.
        cleanFileScanner.scanAllFiles(deleteErrorNum);
        cleanFileScanner.scanAllFiles(token);
        cleanFileScanner.scanAllFiles(back);
        ObservableEmitter callback = cleanRequest;
        callback.onNext("");
        callback.onComplete();
    }

    @Override
    public void accept(Object o) {
        VirusKillOverallActivity.onIntervalTick((ScanEntry) firstPath, (ScanEntry) secondPath, (ToastHelper) thirdItem, (VirusKillOverallActivity) activity, (Long) o);
    }
}
