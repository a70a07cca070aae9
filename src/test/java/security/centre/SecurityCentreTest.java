/*
 * Opens the security centre fragment through Centre.open with Wi-Fi connected, remembers the
 * activity hosting it, and walks its entries. opens scrolls layout_scroll when the entry is not
 * found, taps the entry, checks the class of the activity now on top, and reads tv_title on the
 * two finish page classes. It then goes back, waits out the virus library update, confirms
 * btn_exit when that button is shown, and asserts that the same centre activity is on top again.
 * ranJustNow stores current times in key_caches_files, so entries that ran a moment ago lead to
 * their finish or result pages instead of their tools.
 */
package security.centre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.solroto.clean.ui.accountdetection.AccountDetectionActivity;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.battery.BatteryCheckActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.softwarecheck.SoftwareCheckActivity;
import com.solroto.clean.ui.toolbox.CameraScanActivity;
import com.solroto.clean.ui.toolbox.PayEnvironmentActivity;
import com.solroto.clean.ui.toolbox.VirusLibraryUpdateActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityResultActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import phone.Phone;
import support.NeighbourTable;

/** The security centre opened on its own: its head, and each of its nine entries, due or run a moment ago. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NeighbourTable.class)
public class SecurityCentreTest {

    private Phone phone;
    /**
     * Checked by identity in opens, so coming back to a new centre instance fails the test.
     */
    private Activity centre;

    @Before
    public void centre() throws Exception {
        phone = Centre.open();
        phone.wifi("HomeNet");
        centre = phone.top();
    }

    private void ranJustNow(String... keys) {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("key_caches_files", Context.MODE_PRIVATE);
        for (String key : keys) {
            // commit is synchronous, so the centre reads the new times on the next tap.
            prefs.edit().putLong(key, System.currentTimeMillis()).commit();
        }
    }

    /** Opens the entry, checks the screen it leads to, and comes back to the centre. */
    private String opens(String entry, Class<?> screen) {
        // A null from find means the entry is not on screen, and one scroll is expected to reveal
        // it.
        if (phone.find(entry) == null) {
            phone.scroll("layout_scroll");
        }
        phone.tap(entry);
        assertTrue(entry + "\n" + phone.screen(), screen.isInstance(phone.top()));
        // Only the finish pages have a title to check; for other screens the title is "".
        String title = screen == NewCleanSecurityFinishPlusActivity.class || screen == NewCleanFinishPlusActivity.class
                ? Centre.text(phone, "tv_title") : "";
        phone.back();
        if (phone.top() instanceof VirusLibraryUpdateActivity) {
            // It keeps the back key while the update runs, and closes itself when done.
            Centre.waitFor(phone, centre.getClass());
        }
        if (phone.find("btn_exit") != null) {
            // The overall virus kill asks before it stops.
            phone.tap("btn_exit");
        }
        // The entry name and screen go into the message, so a failure shows which entry left a
        // different screen on top.
        assertTrue(entry + "\n" + phone.screen(), phone.top() == centre);
        return title;
    }

    @Test
    public void eachEntryOpensItsTool() {
        String screen = phone.screen();
        // No virus kill has run: the head shows the risk state.
        assertTrue(screen, screen.contains("#tv_des \"安全等级偏低\""));
        assertTrue(screen, screen.contains("#tv_title \"您的微信账号未检测\""));
        // Entries are found by view id or by shown text, and each must come back to the centre
        // before the next one is tapped.
        opens("tv_allKillVirus", VirusKillOverallActivity.class);
        opens("WiFi安全", WiFiSecurityScanActivity.class);
        opens("自动杀毒", AutomaticVirusActivity.class);
        opens("软件检测", SoftwareCheckActivity.class);
        opens("支付环境", PayEnvironmentActivity.class);
        opens("账号检测", AccountDetectionActivity.class);
        opens("病毒库更新", VirusLibraryUpdateActivity.class);
        opens("bar_camera", CameraScanActivity.class);
        opens("bar_battery", BatteryCheckActivity.class);
    }

    @Test
    public void aToolRunAMomentAgoOpensItsFinishPage() {
        // With these times stored, each entry below should lead to its finish or result page
        // rather than to its tool.
        ranJustNow("save_wifi_detection_time", "save_pay_detection_time", "save_account_detection_time",
                "save_soft_check_time", "save_camera_scan_detection_time", "battery_check_time", "virus_kill_overall_time");
        // The returned title tells the finish pages apart, since several entries share the same
        // activity class.
        assertEquals("全盘杀毒", opens("tv_allKillVirus", NewCleanSecurityFinishPlusActivity.class));
        opens("WiFi安全", WiFiSecurityResultActivity.class);
        assertEquals("软件检测", opens("软件检测", NewCleanFinishPlusActivity.class));
        assertEquals("支付环境检测", opens("支付环境", NewCleanSecurityFinishPlusActivity.class));
        assertEquals("账号检测", opens("账号检测", NewCleanSecurityFinishPlusActivity.class));
        assertEquals("摄像头检测", opens("bar_camera", NewCleanSecurityFinishPlusActivity.class));
        assertEquals("电池优化", opens("bar_battery", NewCleanSecurityFinishPlusActivity.class));
    }

    @Test
    public void aRecommendCardOnceTappedIsNotOfferedAgain() {
        // Of the tools the finish page recommends only the account check is due.
        ranJustNow("virus_kill_overall_time", "save_pay_detection_time", "save_wifi_detection_time",
                "save_soft_check_time", "save_auto_kill_virus_time");
        phone.tap("tv_allKillVirus");
        // Opening the full virus kill while its time is fresh lands on its finish page, which
        // offers the account check card.
        assertTrue(phone.screen(), phone.screen().contains("#tv_recommend_content1 \"微信账号未检测\""));
        phone.tap("btn_recommend");
        assertTrue(phone.screen(), phone.top() instanceof AccountDetectionActivity);
        phone.back();
        // Back on the centre, with virus_kill_overall_time still fresh, the same entry leads
        // straight to the finish page.
        phone.tap("tv_allKillVirus");
        assertTrue(phone.screen(), phone.top() instanceof NewCleanSecurityFinishPlusActivity);
        // The card tapped once is gone, and no other card is due, so no recommend card is shown.
        assertTrue(phone.screen(), phone.find("tv_recommend_content1") == null);
    }
}
