/*
 * Runs QqImgScanner.scanDirectory on three paths in order, then emits one empty string and
 * completes, so an observer reacts once after all three.
 */
package app.clean.scan;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WriteStringsTask implements ObservableOnSubscribe<String> {

    public final String first;
    public final String second;
    public final String third;

    public final QqImgScanner writer;

    public WriteStringsTask(QqImgScanner scanner, String s1, String s2, String s3) {
        writer = scanner;
        first = s1;
        second = s2;
        third = s3;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {
        // An exception from any scan skips the remaining ones and reaches the observer as an
        // error.
        writer.scanDirectory(first);
        writer.scanDirectory(second);
        writer.scanDirectory(third);

        e.onNext("");
        e.onComplete();
    }
}
