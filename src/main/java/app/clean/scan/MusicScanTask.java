/*
 * Queries the platform media store for external audio. For each row it builds a File and an info
 * bean, adds them to the presenter's files and musicList, then sorts musicList with
 * MusicTimeComparator and emits one empty string. The lists are appended to and never cleared
 * here, so running the task twice on one presenter adds each track again.
 */
package app.clean.scan;

import android.database.Cursor;
import android.provider.MediaStore;

import com.solroto.clean.ui.main.bean.MusciInfoBean;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;
import java.util.Collections;

/**
 * 音乐任务
 */
public class MusicScanTask implements ObservableOnSubscribe<String> {
	public final MusicManagePresenter holder;

	public MusicScanTask(MusicManagePresenter holder) {
		this.holder = holder;
	}

	@Override
	public void subscribe(ObservableEmitter<String> emitter) throws Exception {
		String[] STAR = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media.ALBUM, MediaStore.Audio.Media.YEAR, MediaStore.Audio.Media.MIME_TYPE, MediaStore.Audio.Media.SIZE, MediaStore.Audio.Media.DATA,};
		// A null cursor skips the loop, so the task still sorts and emits with whatever the lists
		// already hold.
		Cursor cursor = this.holder.activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, STAR, null, null, null);

		while (cursor != null && cursor.moveToNext()) {
			int time = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
			String url = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
			int id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID));
			File file = new File(url);
			holder.files.add(file);

			// 封装属性
			MusciInfoBean info = new MusciInfoBean();
			info.id = id;
			info.name = file.getName();
			// Name and size come from the file on disk, not from the media-store row, so a file
			// that no longer exists gets length 0.
			info.packageSize = file.length();
			info.path = file.getPath();
			// Formats as minutes''seconds'. Example: 125400 ms rounds to 125 s, giving minute 2
			// and second 5, which is "02''05'".
			long minute = Math.round(time / 1000f) / 60;
			// Seconds are rounded before the split, so 59600 ms becomes 60 s and reads "01''00'"
			// rather than 59 seconds.
			long second = Math.round(time / 1000f) % 60;
			String minuteStr = minute < 10 ? "0" + minute : minute + "";
			minuteStr += "''";
			minuteStr = second < 10 ? minuteStr + "0" + second : minuteStr + second;
			minuteStr += "'";
			info.time = minuteStr;
			// 注入到beans中
			this.holder.musicList.add(info);
		}
		try {
			// Close is wrapped so that a failure here is only logged and the sort and emit still
			// run.
			if (cursor != null) cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		Collections.sort(holder.musicList, MusicTimeComparator.INSTANCE);

		emitter.onNext("");
		emitter.onComplete();
	}
}
