/*
 * Copies each File in files into targetDir under its own name, emitting a running byte percentage
 * after every 1 KB chunk and completing after the last file. Progress adds up in
 * presenter.totalCount and is measured against presenter.imageCount. Each finished copy goes to
 * the view through updateDIM, and the first failure stops the whole batch.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WxImgCameraCopyTask implements ObservableOnSubscribe<Integer> {
    public final List files;
    public final String targetDir;
    public final ImageScanner presenter;

    public WxImgCameraCopyTask(ImageScanner presenter, List files, String targetDir) {
        this.presenter =presenter;
        this.files = files;
        this.targetDir = targetDir;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        for (File listFile : (List<File>)files) {
            File desFile = new File(targetDir, listFile.getName());
            FileInputStream fin = null;
            FileOutputStream fout = null;
            try {
                fin = new FileInputStream(listFile);
                // FileOutputStream truncates any same-named file already in targetDir.
                fout = new FileOutputStream(desFile);
                int len;
                byte[] buffer = new byte[1024];
                while ((len = fin.read(buffer)) > 0) {
                    fout.write(buffer, 0, len);
                    // totalCount carries over from file to file and is not reset here. With 512
                    // bytes copied and an imageCount of 2048, the float cast below gives 25, where
                    // int division would give 0.
                    presenter.totalCount += len;
                    // progress as a percentage of all bytes to copy
                    int progress = (int) (1f * presenter.totalCount / presenter.imageCount * 100);
                    emitter.onNext(progress);
                }
            } catch (Exception e) {
                // A failed file is reported to the view, the subscription disposed and the batch
                // stopped.
                ((WXImgCameraFragment) presenter.attachedView).onCopyFaile();
                if (presenter.subscription != null) {
                    presenter.subscription.dispose();
                }
                // finally still closes both streams before this return, and the emitter gets
                // neither onComplete nor onError.
                return;
            } finally {
                if (fin != null) {
                    fin.close();
                }
                if (fout != null) {
                    fout.close();
                }
            }
            ((WXImgCameraFragment) presenter.attachedView).updateDIM(desFile);
        }
        emitter.onComplete();
    }
}
