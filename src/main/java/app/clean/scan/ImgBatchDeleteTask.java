/*
 * Deletes the file at each entity's path when subscribed, then emits one empty string and
 * completes, so an observer gets a single signal once the batch ends.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.List;

/**
 * 删除文件逻辑
 */
public class ImgBatchDeleteTask implements ObservableOnSubscribe<String> {

	public final List<FileChildEntity> entities;

	public ImgBatchDeleteTask(VideoScanTask videoScanTask, List<FileChildEntity> chatFiles) {
		entities = chatFiles;
	}

	/**
	 * 遍历然后删除文件
	 */
	@Override
	public void subscribe(ObservableEmitter<String> emitter) throws Exception {
		// 删除对应文件
		for (FileChildEntity entity : this.entities) {
			File file = new File(entity.path);
			file.delete();
		}
		// Emitted only after the loop, so observers hear once per batch, not once per file.
		emitter.onNext("");
		emitter.onComplete();
	}
}
