/*
 * Copies each listed file into the target directory under its own name and reports overall
 * progress as an integer percentage. Progress is computed from copiedBytes and totalBytes on the
 * owning WxImgSaveScanner. The disposable that ImgCopyObserver stores there lets a failure cancel
 * the subscription from inside this task.
 */
package app.clean.scan;

import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

public class ImgCopyTask implements ObservableOnSubscribe<Integer> {
	public final WxImgSaveScanner owner;
	public final List<File> entities2;
	public final String sdMemoryPath;

	public ImgCopyTask(WxImgSaveScanner owner, List<File> entities2, String sdMemoryPath) {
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

					// copiedBytes keeps growing across all files and is not reset here, so the
					// percentage covers the whole batch rather than one file.
					owner.copiedBytes += ch;
					// 当前已复制的占总的大小
					int percent = (int) (owner.copiedBytes * 1.0f / owner.totalBytes * 100);
					// Example: 512 of 2048 total bytes gives 0.25, times 100 is 25. A value is
					// sent for every chunk of up to 1 KB, so the same percentage can repeat many
					// times.
					emitter.onNext((percent));
				}
			} catch (Exception e) {
				((WXImgSaveListFragment) owner.attachedView).onCopyFaile();
				if (owner.disposable != null) {
					owner.disposable.dispose();
				}
				// Returning skips onComplete and the remaining files, while the finally block
				// still closes both streams.
				return;
			} finally {
				if (fis != null) {
					fis.close();
				}
				if (fos != null) {
					fos.close();
				}
			}
			((WXImgSaveListFragment) owner.attachedView).updateDIM(newFile);
		}

		emitter.onComplete();
	}

}
