/*
 * Copies each listed file into destDir under its own name and emits overall progress percentages.
 * The percentages come from byte counters shared on the WeChatImageScanner. After each file, the
 * scanner's attached fragment is given the copied file, and once every file is copied the stream
 * completes.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

public class FileCopyTask implements ObservableOnSubscribe<Integer> {

    public final List files;
    public final String destDir;
    public final WeChatImageScanner presenter;

    public FileCopyTask(WeChatImageScanner scanner, List list, String destPath) {
        presenter = scanner;
        files = list;
        destDir = destPath;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
        for (Object obj : files) {
            File file = (File) obj;
            // A file of the same name already in destDir is overwritten, because FileOutputStream
            // opens it without appending.
            File destFile = new File(destDir, file.getName());
            Objects.requireNonNull(presenter);
            try (InputStream input = new FileInputStream(file);
                 OutputStream output = new FileOutputStream(destFile)) {
                byte[] buffer = new byte[1024];
                while (true) {
                    int len = input.read(buffer);
                    // read returns -1 at end of stream, and a 0 is treated as the end too.
                    if (len <= 0) {
                        break;
                    }
                    output.write(buffer, 0, len);
                    // copySize keeps growing across every file in the batch, so the percentage
                    // covers the whole batch, not this file.
                    presenter.copySize += (long) len;
                    // totalSize is read here, not set, so the caller sets it for the batch
                    // beforehand. Example: copySize 512000 of totalSize 2048000 gives 25.
                    Integer percentage = Integer.valueOf((int) (((float) 1.0d * ((float) presenter.copySize)) / ((float) presenter.totalSize) * ((float) 100)));

                    e.onNext(percentage);
                }
            } catch (Exception e2) {
                ((WXImgChatFragment) presenter.attachedView).onCopyFaile();
                // A failed copy notifies the fragment, disposes the presenter's handle and stops the
                // batch.
                Disposable disposable = presenter.disposable;
                if (disposable != null) {
                    disposable.dispose();
                }
                return;
            }
            ((WXImgChatFragment) presenter.attachedView).updateDIM(destFile);
        }
        // Reached only when every file copied; a failure returns earlier with neither onComplete
        // nor onError.
        e.onComplete();
    }

}
