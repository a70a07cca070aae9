/*
 * Walks a directory tree and sorts images into five groups of files by index. Names starting with
 * "th_" go to index 0, and .jpg or .png files go to 1 to 4 by whether they were last modified
 * today, yesterday, this week or earlier. Groups are looked up by index in files, so files must
 * already hold at least five FileTitleEntity entries before scanDir runs. computeTitleSizes then
 * totals each group's children into its size.
 */
package app.clean.scan;

import app.clean.util.TimeUtils;
import ad.cache.DualMapStore;
import io.reactivex.disposables.Disposable;

import android.os.Environment;

import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 扫描微信文件
 * 这里分别设置了4个父采集、子采集对象  分别为 当天、昨天、这周、历史的图片
 */
public class WeChatImageScanner extends DualMapStore {

	public Disposable disposable;
	public String path = Environment.getExternalStorageDirectory().getPath() + "/tencent/MicroMsg";
	public List<FileTitleEntity> files;
	public int totalSize;
	public int copySize;

	public WeChatImageScanner() {
		super(2);
		this.files = new ArrayList<>();
		this.totalSize = 0;
		this.copySize = 0;
	}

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

			title.size = size;
		}
	}

	public final void addChild(int index, FileChildEntity c) {
		FileTitleEntity title = files.get(index);
		List<FileChildEntity> children = title.lists;
		// The check comes before the add, so a group stops at 31 children: at size 30 the add
		// still happens, and at 31 it returns.
		if (children.size() > 30) {
			return;
		}

		children.add(c);
	}

	/**
	 * 递归遍历文件
	 */
	public final void scanDir(String dir) {
		File file = new File(dir);
		if (!file.isDirectory()) {
			return;
		}

		File[] children = file.listFiles();
		if (children == null) {
			return;
		}

		for (File child : children) {
			if (child.isDirectory()) {
				// Recursion follows every subdirectory with no depth limit, and the path is
				// rebuilt from dir and the child's name.
				scanDir(dir + "/" + child.getName());

			} else if (child.getName().startsWith("th_")) {
				// The "th_" test comes first, so such a file lands in group 0 even if it ends in
				// .jpg, and its shown name gets ".jpg" appended.
				FileChildEntity c = new FileChildEntity();
				c.name = (child.getName() + ".jpg");
				c.path = child.getPath();
				c.size = child.length();
				c.parentId = (0);
				addChild(0, c);

			} else if (child.getName().endsWith(".jpg") || child.getName().endsWith(".png")) {
				FileChildEntity c = new FileChildEntity();
				c.name = (child.getName());
				c.path = child.getPath();
				c.size = child.length();

				// The tests run in order today, yesterday, this week and else, and the first match
				// wins; the week test reads the clock again rather than reusing curLong.
				long curLong = System.currentTimeMillis();
				if (TimeUtils.isToday(curLong, child.lastModified())) {
					c.parentId = (1);
					addChild(1, c);
				} else if (TimeUtils.isYesterday(child.lastModified())) {
					c.parentId = (2);
					addChild(2, c);
				} else if (TimeUtils.isThisWeek(System.currentTimeMillis(), child.lastModified())) {
					c.parentId = (3);
					addChild(3, c);
				} else {
					c.parentId = (4);
					addChild(4, c);
				}
			}
		}
	}


}
