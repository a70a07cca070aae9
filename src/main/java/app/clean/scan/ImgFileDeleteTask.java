/*
 * Deletes the file at each entity's path on subscription, then emits one empty string and
 * completes, which an observer such as ImgDeleteObserver turns into a view update.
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
public class ImgFileDeleteTask implements ObservableOnSubscribe<String> {

	public final List<FileChildEntity> entities;

	public ImgFileDeleteTask(WxImgSaveScanner wxImgSaveScanner, List<FileChildEntity> chatFiles) {
		entities = chatFiles;
	}

	@Override
	public void subscribe(ObservableEmitter<String> emitter) throws Exception {
		for (FileChildEntity entity : this.entities) {
			File file = new File(entity.path);
			file.delete();
		}

		// Only one value is sent, after every delete has been attempted.
		emitter.onNext("");
		emitter.onComplete();
	}
}
