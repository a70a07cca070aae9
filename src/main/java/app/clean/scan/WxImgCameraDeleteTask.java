/*
 * Deletes the file at each entity's path on subscription, then emits one empty string and
 * completes, so an observer such as ImgCameraObserver can recompute sizes and refresh the view.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

/**
 * 删除微信图片文件逻辑
 */
public class WxImgCameraDeleteTask implements ObservableOnSubscribe<String> {

    public final List<FileChildEntity> entities;

    public WxImgCameraDeleteTask(ImageScanner wxImgSaveScanner, List<FileChildEntity> chatFiles) {
        entities = chatFiles;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        for (FileChildEntity entity : this.entities) {
            new File(entity.path).delete();
        }

        // The single value comes after the loop, once per batch, whatever each delete returned.
        emitter.onNext("");
        emitter.onComplete();
    }
}
