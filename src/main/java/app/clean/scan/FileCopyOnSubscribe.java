/*
 * Copies each listed file into the directory `path`, emitting an overall copy percentage after
 * every buffer written. Progress comes from the scanner's copiedBytes and totalBytes counters, so
 * before subscribing the caller sets totalBytes to the sum of all file sizes and copiedBytes to
 * the starting count. After each file is copied, the copy is passed to the fragment's updateDIM.
 * On any failure the fragment is told, the scanner's stored subscription is disposed and the
 * remaining files are skipped.
 */
package app.clean.scan;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public class FileCopyOnSubscribe implements ObservableOnSubscribe<Integer> {
    public final List files;
    public final String path;
    public final WxCameraVideoScanner loader;

    public FileCopyOnSubscribe(WxCameraVideoScanner loader, List files, String path) {
        this.loader = loader;
        this.files = files;
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        for (Object f : files) {
            File file = (File) f;
            // The copy keeps the source name, so an existing file of that name in `path` is
            // truncated and overwritten, as is an earlier copy with the same name.
            File destFile = new File(path, file.getName());
            FileInputStream in = null;
            FileOutputStream out = null;
            try {
                in = new FileInputStream(file);
                out = new FileOutputStream(destFile);
                byte[] buffer = new byte[1024];
                int read;
                // read returns -1 at end of stream, which ends the loop.
                while ((read = in.read(buffer)) > 0) {
                    out.write(buffer, 0, read);
                    loader.copiedBytes += read;
                    // progress in percent of all bytes to copy
                    int progress = (int) (loader.copiedBytes * 1.0F / loader.totalBytes * 100.0F);
                    emitter.onNext(progress);
                }
            } catch (Exception e) {
                // A failed file is reported, the subscription disposed and the batch stopped.
                e.printStackTrace();
                ((WXVideoCameraFragment) loader.attachedView).onCopyFaile();
                if (loader.disposable != null) {
                    loader.disposable.dispose();
                }
                return;
            } finally {
                // The streams close here even after the early return, and an exception from close
                // is thrown out of subscribe.
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            }
            ((WXVideoCameraFragment) loader.attachedView).updateDIM(destFile);
        }
        // Completion is reached only when every file has copied without an exception.
        emitter.onComplete();
    }
}
