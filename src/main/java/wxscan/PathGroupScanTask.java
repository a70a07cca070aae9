package wxscan;

import android.os.Environment;

import com.solroto.clean.tool.wechat.bean.CleanWxEasyInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxFourItemInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.tool.wechat.bean.WxAndQqScanPathInfo;

import java.io.File;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Scans the folders of one path type (relative to external storage, walked to every file) into
 * their kind's entries, all ticked, in rows of four; adds their sizes to the kind, to CacheStats'
 * total and to the scan's total; marks the kinds done and emits the bytes found.
 */
public class PathGroupScanTask implements ObservableOnSubscribe<Long> {

    public final WxScanner scanner;
    public final List<WxAndQqScanPathInfo> paths;

    public PathGroupScanTask(WxScanner scanner, List<WxAndQqScanPathInfo> paths) {
        this.scanner = scanner;
        this.paths = paths;
    }

    @Override
    public void subscribe(ObservableEmitter<Long> emitter) {
        long size = 0;
        for (WxAndQqScanPathInfo path : paths) {
            File dir = new File(Environment.getExternalStorageDirectory() + path.getFilePath());
            size += scanDir(dir, WxScanner.infoOf(path.getType(), path.getFilePath()), WxScanner.cacheOf(path.getType()));
        }
        for (WxAndQqScanPathInfo path : paths) {
            WxScanner.infoOf(path.getType(), path.getFilePath()).setFinished(true);
        }
        emitter.onNext(size);
        emitter.onComplete();
    }

    public final long scanDir(File dir, CleanWxEasyInfo info, CleanWxEasyInfo cache) {
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        long size = 0;
        for (File file : files) {
            if (scanner.cancelled) {
                break;
            }
            if (file.isDirectory()) {
                size += scanDir(file, info, cache);
                continue;
            }
            CleanWxItemInfo item = new CleanWxItemInfo();
            item.setFile(file);
            item.setFileSize(file.length());
            item.setIsSelect(true);
            List list = info.getList();
            if (list.isEmpty() || ((CleanWxFourItemInfo) list.get(list.size() - 1)).getFourItem().size() == 4) {
                list.add(new CleanWxFourItemInfo());
            }
            ((CleanWxFourItemInfo) list.get(list.size() - 1)).getFourItem().add(item);
            size += item.getFileSize();
            // The other kinds' tasks add to the same totals from their own threads
            synchronized (WxScanner.class) {
                info.setTotalSize(info.getTotalSize() + item.getFileSize());
                cache.setTotalSize(cache.getTotalSize() + item.getFileSize());
                WxScanner.totalSize += item.getFileSize();
            }
        }
        return size;
    }
}
