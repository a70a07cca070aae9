/*
 * Copies each File in files into targetDir under the same name in 1 KB chunks, emitting the
 * running percentage of bytes copied after each chunk and completing after the last file. The
 * count grows in presenter.totalCount and is measured against presenter.videoCount. Each finished
 * copy is passed to the save list view through updateDIM, and the first failure ends the batch.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class WxVideoSaveCopyTask implements ObservableOnSubscribe<Integer> {
    public final List files;
    public final String targetDir;
    public final FileScanner presenter;

    public WxVideoSaveCopyTask(FileScanner presenter, List files, String targetDir) {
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
                fout = new FileOutputStream(desFile);
                int len;
                byte[] buffer = new byte[1024];
                while ((len = fin.read(buffer)) > 0) {
                    fout.write(buffer, 0, len);
                    // Not reset here; with 300 bytes copied against a videoCount of 1200, the
                    // float division below gives 25.
                    presenter.totalCount += len;
                    // progress as a percentage of all bytes to copy
                    int progress = (int) (1f * presenter.totalCount / presenter.videoCount * 100);
                    emitter.onNext(progress);
                }
            } catch (Exception e) {
                // A failed file is reported, the subscription disposed and the batch stopped.
                ((WXVideoSaveListFragment) presenter.attachedView).onCopyFaile();
                if (presenter.subscription != null) {
                    presenter.subscription.dispose();
                }
                // The finally block still closes both streams, and no onComplete or onError
                // follows.
                return;
            } finally {
                if (fin != null) {
                    fin.close();
                }
                if (fout != null) {
                    fout.close();
                }
            }
            ((WXVideoSaveListFragment) presenter.attachedView).updateDIM(desFile);
        }
        emitter.onComplete();
    }
}
