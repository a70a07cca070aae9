/*
 * Runs when subscribed: builds the presenter's video list from its files plus the selected paths,
 * then emits one empty string and completes. It only appends to presenter.files and
 * presenter.videos, so a repeated run adds to whatever earlier runs left.
 */
package app.clean.scan;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import app.clean.util.DateUtils;

import com.solroto.clean.ui.main.bean.VideoFileCollenctionBean;
import com.solroto.clean.ui.main.bean.VideoInfoBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

/**
 * Adds the selected files to presenter.files, then lays out all files in videos as a header
 * per modification day followed by that day's files.
 */
public class VideoManageScanTask implements ObservableOnSubscribe<String> {

    public final VideoManagePresenter presenter;
    public final Set selectedPaths;

    public VideoManageScanTask(VideoManagePresenter presenter, Set set) {
        this.presenter=presenter;
        this.selectedPaths=set;
    }

    @Override
    public void subscribe(ObservableEmitter<String> e) throws Exception {

        if (selectedPaths.size() > 0) {
            Iterator it = selectedPaths.iterator();

            while (it.hasNext()) {
                File file = new File((String) it.next());
                // File.length returns 0 for a path that does not exist, so both missing and empty
                // files are left out.
                if (file.length() > 0) {
                    presenter.files.add(file);
                }
            }
        }

        List<VideoFileCollenctionBean> fileTitleEntities = new ArrayList<>();
        // The TreeSet keeps one entry per yyyy-MM-dd string and iterates them in
        // ReverseStringComparator order. That order sets the order of the day sections.
        TreeSet hashSet = new TreeSet(ReverseStringComparator.INSTANCE);
        Iterator it2 = presenter.files.iterator();

        while (it2.hasNext()) {
            hashSet.add(DateUtils.formatDate(((File) it2.next()).lastModified(), "yyyy-MM-dd"));
        }
        Iterator it3 = hashSet.iterator();

        // one date header entry followed by the files modified on that date
        while (it3.hasNext()) {
            String datePath = (String) it3.next();
            VideoFileCollenctionBean fileTitleEntity = new VideoFileCollenctionBean();
            fileTitleEntities.add(fileTitleEntity);
            VideoInfoBean videoInfoBean2 = new VideoInfoBean();
            videoInfoBean2.date = datePath;
            // Only the date is set on this header entry; the file rows added below it set itemType
            // to 1.
            presenter.videos.add(videoInfoBean2);
            Iterator it4 = presenter.files.iterator();

            // Each day rescans every file and formats its date again, so the work grows with the
            // number of days times the number of files. For example, day D1 with files a and b and
            // day D2 with file c give the videos D1 header, a, b, D2 header, c, with day order set
            // by the comparator.
            while (it4.hasNext()) {
                File file = (File) it4.next();
                String urlPath = DateUtils.formatDate(file.lastModified(), "yyyy-MM-dd");
                if (urlPath.equals(datePath)) {
                    VideoInfoBean videoInfoBean = new VideoInfoBean();
                    videoInfoBean.path = file.getPath();
                    videoInfoBean.name = file.getName();
                    videoInfoBean.date = urlPath;
                    videoInfoBean.packageSize = file.length();
                    videoInfoBean.itemType = 1;
                    fileTitleEntity.lists.add(videoInfoBean);
                    presenter.videos.add(videoInfoBean);
                }
            }
        }

        e.onNext("");
        e.onComplete();

    }
}
