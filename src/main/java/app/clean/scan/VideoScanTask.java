/*
 * Holds shared state for video file scanning: the root folder under external storage, the grouped
 * file list, and the copy counters and disposable used by VideoCopyTask and VideoCopyObserver.
 * computeTitleSizes totals each group's children into the group's size.
 */
package app.clean.scan;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import ad.cache.DualMapStore;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 对于微信文件进行扫描
 */
public class VideoScanTask extends DualMapStore {

	public VideoScanTask() {
		super(2);
		new ArrayList<>();
	}

	public Disposable disposable;
	public String path = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
	public List<FileTitleEntity> files = new ArrayList<>();
	public int totalSize = 0;
	public int copySize = 0;

	/**
	 * 对计算的结果进行存储
	 */
	public void computeTitleSizes(List<FileTitleEntity> data) {
		if (data == null || data.size() == 0) {
			return;
		}

		for (FileTitleEntity title : data) {
			long size = 0;

			List<FileChildEntity> fileChildEntities = title.lists;
			for (FileChildEntity child : fileChildEntities) {
				size += child.size;
			}

			// The size is replaced, not added to, so a second call gives a fresh total; children
			// of 100 and 250 bytes give 350.
			title.size = size;
		}
	}
}
