/*
 * Observable source that deletes each listed file from both the media store and the disk, then
 * emits one empty string and completes.
 */
package app.clean.scan;

import io.reactivex.ObservableEmitter;
import android.provider.MediaStore;

import com.solroto.clean.ui.main.bean.FileEntity;

import app.clean.util.AppContextHolder;

import java.io.File;
import java.util.List;

public class FileDeleteEmitter implements io.reactivex.ObservableOnSubscribe<String> {

    /**
     * Raw list: subscribe casts its elements to FileEntity, so any other element type throws
     * ClassCastException.
     */
    public final List paths;

    public FileDeleteEmitter(DialogPresenter presenter, List paths) {
        this.paths = paths;
    }

    @Override
    public void subscribe(io.reactivex.ObservableEmitter<String> request) throws Exception {
        for (FileEntity file : (List<FileEntity>) paths) {
            // Removes the image row whose _data column equals the path before deleting the file
            // itself; the result of File.delete is ignored.
            AppContextHolder.getContext().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data=?", new String[]{String.valueOf(file.getPath())});
            File file1 = new File(file.path);
            file1.delete();
        }
        ObservableEmitter emitter = request;
        // If an exception is thrown earlier, these signals are skipped and the subscriber gets an
        // error instead.
        emitter.onNext("");
        emitter.onComplete();
    }
}
