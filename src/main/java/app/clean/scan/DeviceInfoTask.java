/*
 * Emits one two-element array: index 0 from FileDeleter.getPrimaryInfo, index 1 from
 * getSecondaryInfo. It sends no completion signal, and the constructor argument is not kept.
 */
package app.clean.scan;

import app.clean.util.FileDeleter;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class DeviceInfoTask implements ObservableOnSubscribe<String[]> {

    public DeviceInfoTask(CacheSizeCalculator forwardingTarget) {
    }

    @Override
    public void subscribe(ObservableEmitter<String[]> e) throws Exception {
        String[] info = new String[2];
        info[0] = FileDeleter.getPrimaryInfo();
        info[1] = FileDeleter.getSecondaryInfo();
        e.onNext(info);
    }
}
