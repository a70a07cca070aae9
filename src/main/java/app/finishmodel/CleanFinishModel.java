package app.finishmodel;

import android.text.SpannableString;

import com.sunshine.ygxj.R;

import app.clean.util.CleanPrefs;
import app.finish.callback.ActionCallback;
import app.recommend.RecommendItem;

/**
 * The recommend cards of the clean finish page: walks cleanItems in order, handing out one due
 * tool per getData call, as RecommendProvider does for the security tools. A card's function id is
 * the index CleanFinishPresenter gives its tool's finish title (0 speed-up, 5 junk clean,
 * 6 cooling, 11 power saving).
 */
public final class CleanFinishModel implements ActionCallback {

    public String[] cleanItems = {"一键加速", "手机降温", "超强省电", "建议清理"};

    /** Position of the last entry visited; -1 means the next call starts at the first entry. */
    public int index = -1;

    public static volatile CleanFinishModel instance;

    public static final Companion Companion = new Companion();

    private CleanFinishModel() {
    }

    @Override
    public void onComplete() {
        index = -1;
    }

    /** Null once every entry after the last one handed out was visited, until onComplete. */
    @Override
    public RecommendItem getData() {
        while (++index < cleanItems.length) {
            switch (cleanItems[index]) {
                case "一键加速":
                    if (CleanPrefs.isCleanDue()) {
                        return item("内存占用过高", "手机运行变慢", R.drawable.icon_finish_recommend_speed, "立即加速", 0);
                    }
                    break;
                case "手机降温":
                    if (CleanPrefs.isCoolingDue()) {
                        return item("后台应用发热", "手机温度偏高", R.drawable.icon_finish_recommend_cooling, "立即降温", 6);
                    }
                    break;
                case "超强省电":
                    if (CleanPrefs.isPowerCheckDue()) {
                        return item("耗电应用未关闭", "待机时间变短", R.drawable.icon_finish_recommend_power, "立即省电", 11);
                    }
                    break;
                case "建议清理":
                    if (CleanPrefs.isNowCleanDue()) {
                        return item("手机垃圾未清理", "占用存储空间", R.drawable.icon_finish_recommend_clean, "立即清理", 5);
                    }
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    private static RecommendItem item(String content1, String content2, int icon, String button, int functionId) {
        return new RecommendItem("建议处理", new SpannableString(content1), new SpannableString(content2), icon, button, functionId);
    }

    public static final class Companion {
        private Companion() {
        }

        public CleanFinishModel getInstance() {
            CleanFinishModel model = instance;
            if (model != null) {
                return model;
            }
            synchronized (this) {
                if (instance == null) {
                    instance = new CleanFinishModel();
                }
                return instance;
            }
        }
    }
}
