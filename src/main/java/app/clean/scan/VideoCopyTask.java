/*
 * Copies each listed file into the target directory under its original name and emits overall
 * progress as a whole-number percentage. It reads and updates copySize and totalSize on the owning
 * VideoScanTask, and it uses the disposable that VideoCopyObserver stores there to cancel the
 * subscription on failure.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

/**
 * 拷贝
 */
public class VideoCopyTask implements ObservableOnSubscribe<Integer> {
	public final VideoScanTask owner;
	public final List<File> entities2;
	public final String sdMemoryPath;

	public VideoCopyTask(VideoScanTask owner, List<File> entities2, String sdMemoryPath) {
		this.owner = owner;
		this.entities2 = entities2;
		this.sdMemoryPath = sdMemoryPath;
	}

	@Override
	public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
		for (File file : this.entities2) {
			File newFile = new File(this.sdMemoryPath, file.getName());// 新文件

			FileInputStream fis = null;
			FileOutputStream fos = null;
			try {
				fis = new FileInputStream(file);
				fos = new FileOutputStream(newFile);
				int ch = 0;
				byte[] buffer = new byte[1024];
				while ((ch = fis.read(buffer)) > 0) {
					fos.write(buffer, 0, ch);

					// copySize accumulates over every file and is not reset here, so progress
					// spans the whole batch.
					owner.copySize += ch;
					// 当前已复制的占总的大小
					int percent = (int) (owner.copySize * 1.0f / owner.totalSize * 100);
					// Example: with totalSize 4096 and copySize 1024, the float ratio is 0.25,
					// giving 25. A value goes out for each chunk of up to 1 KB, so repeats are
					// common.
					emitter.onNext((percent));
				}
			} catch (Exception e) {
				((WXVideoChatFragment) owner.attachedView).onCopyFaile();
				if (owner.disposable != null) {
					owner.disposable.dispose();
				}
				// Leaving here skips onComplete and any remaining files; finally still closes both
				// streams.
				return;
			} finally {
				if (fis != null) {
					fis.close();
				}
				if (fos != null) {
					fos.close();
				}
			}
			((WXVideoChatFragment) owner.attachedView).updateDIM(newFile);
		}

		emitter.onComplete();
	}

}
