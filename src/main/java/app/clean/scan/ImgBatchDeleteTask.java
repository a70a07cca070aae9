package app.clean.scan;

import com.solroto.clean.ui.main.bean.FileChildEntity;

import reactive.CleanRequest;
import reactive.DeleteTaskListener;

import java.io.File;
import java.util.List;

/**
 * 删除文件逻辑
 */
public class ImgBatchDeleteTask implements DeleteTaskListener<String> {

	public final List<FileChildEntity> entities;

	public ImgBatchDeleteTask(VideoScanTask videoScanTask, List<FileChildEntity> chatFiles) {
		entities = chatFiles;
	}

	/**
	 * 遍历然后删除文件
	 */
	@Override
	public void subscribe(CleanRequest<String> emitter) throws Exception {
		// 删除对应文件
		for (FileChildEntity entity : this.entities) {
			File file = new File(entity.path);
			file.delete();
		}
		emitter.onNext("");
		emitter.onComplete();
	}
}
