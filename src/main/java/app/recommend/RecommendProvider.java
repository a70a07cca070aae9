/*
 * Chooses the next recommendation card to show from a fixed list of checks. RecommendProvider is
 * reached through Factory.getInstance, which creates a single shared instance with double-checked
 * locking. Each getData call moves a cursor one or more steps through scanItems. It returns the
 * first entry whose check is due, according to CleanPrefs or a stored time, and that setChecked
 * has not flagged. It returns null after the last entry. onComplete rewinds the cursor so a later
 * pass starts again from the top. The cursor and flags are plain fields shared by all callers of
 * the instance.
 */
package app.recommend;

import storage.SpAppUtils;

import android.text.SpannableString;

import com.sunshine.ygxj.R;

import app.clean.util.CleanPrefs;

import app.finish.callback.ActionCallback;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RecommendProvider implements ActionCallback {

    /**
     * The order of this array is the order in which getData offers cards; a name that matches no
     * case label's string in getData is silently skipped.
     */
    public String[] scanItems = {"全盘杀毒", "账号检测", "支付环境", "wifi安全", "软件检测", "自动杀毒"};

    /**
     * Set only by setChecked; once true, getData skips that check's card for the life of the
     * instance, and onComplete does not clear them.
     */
    public boolean virusScanChecked, accountChecked, payChecked, softwareChecked, wifiChecked, autoKillChecked;

    /**
     * Volatile so that the lock-free first read in Factory.getInstance sees a fully constructed
     * object.
     */
    public static volatile RecommendProvider instance;

    private RecommendProvider() {
    }

    /**
     * Ignores its marker argument and delegates to the private constructor; Factory passes null.
     */
    public RecommendProvider(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Position in scanItems of the entry last examined; -1 means the next getData starts at the
     * first entry.
     */
    public int index = -1;

    /** The card of this function (its RecommendItem code) was acted on: later passes skip it. */
    public void setChecked(int functionId) {
        // Any code not listed here changes nothing.
        switch (functionId) {
            case 101: accountChecked = true; break;
            case 102: payChecked = true; break;
            case 103: autoKillChecked = true; break;
            case 104: softwareChecked = true; break;
            case 105: wifiChecked = true; break;
            case 107: virusScanChecked = true; break;
        }
    }

    @Override
    public void onComplete() {
        // Rewinds the cursor only; flags set by setChecked stay as they are.
        index = -1;
    }

    @Override
    public RecommendItem getData() {
        // The cursor advances before the checks, so every call consumes at least one entry even
        // when that entry yields no card.
        int next = this.index + 1;
        this.index = next;
        // Past the end, index keeps growing, so every later call also returns null until
        // onComplete resets it.
        if (next >= this.scanItems.length) {
            return null;
        }
        String name = this.scanItems[next];
        // Switches on String.hashCode as a fast path; each case still confirms with equals, and
        // any failed test breaks out to the recursive call below.
        switch (name.hashCode()) {
            case -787241772: {
                if (!name.equals("wifi安全") || !CleanPrefs.isWifiCheckDue() || this.wifiChecked) break;
                SpannableString content1 = new SpannableString("网络环境未检测");
                SpannableString content2 = new SpannableString("存在隐私泄露隐患");
                return new RecommendItem("建议处理", content1, content2, R.drawable.icon_finish_recommend_wifi_detection, "立即检测", 105);
            }
            case 650928898: {
                if (!name.equals("全盘杀毒") || !CleanPrefs.isVirusKillDue() || this.virusScanChecked) break;
                SpannableString content1 = new SpannableString("全盘杀毒未检测");
                SpannableString content2 = new SpannableString("存在风险隐患");
                return new RecommendItem("建议处理", content1, content2, R.drawable.icon_finish_recommend_all_kill_virus, "立即检测", 107);
            }
            case 792013821: {
                if (!name.equals("支付环境") || !CleanPrefs.isPayCheckDue() || this.payChecked) break;
                SpannableString content1 = new SpannableString("支付环境未检测");
                SpannableString content2 = new SpannableString("存在支付隐患");
                return new RecommendItem("建议处理", content1, content2, R.drawable.icon_finish_recommend_pay_detection, "立即检测", 102);
            }
            case 1011970832: {
                if (!name.equals("自动杀毒")) break;
                long lastKillTime = SpAppUtils.getLongPref("key_caches_files", "save_auto_kill_virus_time", 0L);
                // Due once more than 180 seconds have passed since the stored time; with nothing
                // stored, the default 0 makes it due at once.
                boolean due = (System.currentTimeMillis() - lastKillTime) > 180 * 1000;
                if (!due || this.autoKillChecked) break;
                SpannableString content1 = new SpannableString("自动杀毒未开启");
                SpannableString content2 = new SpannableString("安全防御等级低");
                return new RecommendItem("建议处理", content1, content2, R.drawable.icon_finish_recommend_auto_kill_virus, "立即检测", 103);
            }
            case 1097983964: {
                if (!name.equals("账号检测") || !CleanPrefs.isAccountCheckDue() || this.accountChecked) break;
                SpannableString content1 = new SpannableString("微信账号未检测");
                SpannableString content2 = new SpannableString("存在安全隐患");
                return new RecommendItem("建议处理", content1, content2, R.drawable.icon_finish_recommend_account_detection, "立即检测", 101);
            }
            case 1114180658: {
                if (!name.equals("软件检测") || !CleanPrefs.isSoftCheckDue() || this.softwareChecked) break;
                SpannableString content1 = new SpannableString("软件应用未检测");
                SpannableString content2 = new SpannableString("存在病毒插件隐患");
                return new RecommendItem("建议处理", content1, content2, R.drawable.icon_finish_recommend_soft_detection, "立即检测", 104);
            }
        }
        // Tries the next entry. Recursion depth is bounded by the array length and ends at the
        // null return. For example, from index -1 with only the payment check due, entries 0 and 1
        // are skipped, entry 2 returns code 102, and the next call resumes at 3.
        return this.getData();
    }

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final RecommendProvider getInstance() {
            // First read without the lock; the second read inside the lock keeps two threads that
            // both saw null from each building an instance.
            var tempInstance = instance;
            if (tempInstance != null) {
                return tempInstance;
            }
            synchronized(this) {
                var tempInstance2 = instance;
                if (tempInstance2 != null) {
                    return tempInstance2;
                }
                RecommendProvider instance2 = new RecommendProvider(null);
                instance = instance2;
                return instance2;
            }
        }
    }

    /**
     * Holder through which callers reach the shared instance, as
     * RecommendProvider.Factory.getInstance().
     */
    public static final Factory Factory = new Factory(null);
}
