/*
 * Runs each security tool that the virus scan's finish page recommends, on a Phone opened at the
 * main screen with wrapper#2 tapped. tapCardAfter stores the current time under the given keys in
 * the key_caches_files preferences, runs the virus scan through btn_handle, keeps the screen
 * showing the recommend card and taps that card. Which card is offered depends on the times
 * stored, so each test marks the tools that come before it as run. waitFor polls until the
 * expected activity is on top. storedJustNow checks that a tool wrote its own time within the last
 * minute.
 */
package security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityResultActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.recommend.RecommendProvider;
import phone.Phone;
import support.MainScreen;
import support.NeighbourTable;

/** The security tools that the clean virus scan's finish page recommends, each run from its card to its result. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NeighbourTable.class)
public class SecurityToolsTest {

    private Phone phone;

    @Before
    public void magnifierTab() throws Exception {
        // A fresh process: the recommend provider starts at its first card.
        RecommendProvider.instance = null;
        phone = MainScreen.open();
        phone.tap("wrapper#2");
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("key_caches_files", Context.MODE_PRIVATE);
    }

    /** The tools named ran just now (their stored times), so the clean scan's finish page offers the next; taps its card. */
    private String tapCardAfter(String... ranJustNow) {
        for (String key : ranJustNow) {
            // commit writes synchronously, so the time is stored before the scan reads it.
            prefs().edit().putLong(key, System.currentTimeMillis()).commit();
        }
        phone.tap("groupKillVirus");
        // One second of phone time for the scan before its handle button is tapped.
        phone.waitMs(1000);
        phone.tap("btn_handle");
        // Taken before btn_recommend, so callers can check which card was offered.
        String card = phone.screen();
        phone.tap("btn_recommend");
        return card;
    }

    private String waitFor(Class<?> screen) {
        // Polls at most 60 times at 500 ms, about 30 seconds of phone time, and stops as soon as
        // the top activity matches.
        for (int i = 0; i < 60 && !screen.isInstance(phone.top()); i++) {
            phone.waitMs(500);
        }
        // The screen is the failure message, so a timeout shows what was showing instead.
        assertTrue(phone.screen(), screen.isInstance(phone.top()));
        return phone.screen();
    }

    private static boolean storedJustNow(String key) {
        // A missing key reads as 0, so the difference is huge and the check fails.
        return System.currentTimeMillis() - prefs().getLong(key, 0L) < 60_000L;
    }

    @Test
    public void accountDetectionStoresItsTimeAndEndsOnTheFinishPage() {
        String card = tapCardAfter();
        assertTrue(card, card.contains("#tv_recommend_content1 \"微信账号未检测\""));
        phone.tap("btn_start");
        String screen = waitFor(NewCleanSecurityFinishPlusActivity.class);
        assertTrue(screen, screen.contains("#tv_title \"账号检测\""));
        assertTrue(storedJustNow("save_account_detection_time"));
        // The account check is done, so the next card is the pay check.
        assertTrue(screen, screen.contains("#tv_recommend_content1 \"支付环境未检测\""));
    }

    @Test
    public void payCheckMarksEachRowSafeStoresItsTimeAndEndsOnTheFinishPage() {
        String card = tapCardAfter("save_account_detection_time");
        assertTrue(card, card.contains("#tv_recommend_content1 \"支付环境未检测\""));
        // Starting from the current screen, the loop keeps the last screen seen before the finish
        // page took over, so rows holds the pay check's final row states.
        String rows = phone.screen();
        for (int i = 0; i < 60 && !(phone.top() instanceof NewCleanSecurityFinishPlusActivity); i++) {
            rows = phone.screen();
            phone.waitMs(250);
        }
        String screen = waitFor(NewCleanSecurityFinishPlusActivity.class);
        // Its last look before leaving: every row shown checked and safe.
        assertTrue(rows, rows.contains("#pay_name \"绑定银行卡\"") && !rows.contains("#pay_state \"检测中\"") && !rows.contains("#pay_state \"等待"));
        assertTrue(screen, screen.contains("#tv_title \"支付环境检测\""));
        assertTrue(storedJustNow("save_pay_detection_time"));
    }

    @Test
    public void wifiSecurityMeasuresTheNetworkAndShowsItsResult() throws Exception {
        // Connects Wi-Fi with SSID HomeNet, which the Wi-Fi card needs to start its scan.
        phone.wifi("HomeNet");
        String card = tapCardAfter("save_account_detection_time", "save_pay_detection_time");
        assertTrue(card, card.contains("#tv_recommend_content1 \"网络环境未检测\""));
        String screen = waitFor(WiFiSecurityResultActivity.class);
        assertTrue(screen, screen.contains("#parent_title \"在线设备:  3台\""));
        // The network security group sits lower in the list, so it is scrolled into view before
        // the check.
        phone.scroll("expand_list_view");
        screen = phone.screen();
        assertTrue(screen, screen.contains("#parent_title \"网络安全\""));
        assertTrue(storedJustNow("save_wifi_detection_time"));
    }

    @Test
    public void withoutWifiTheWifiCardOnlyAsksToConnect() {
        // null turns Wi-Fi off.
        phone.wifi(null);
        String card = tapCardAfter("save_account_detection_time", "save_pay_detection_time");
        assertTrue(card, card.contains("#tv_recommend_content1 \"网络环境未检测\""));
        // Three seconds of phone time for the toast to show and for any screen change to happen.
        phone.waitMs(3000);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("toast: 请先连接wifi后使用"));
        assertFalse(screen, phone.top() instanceof WiFiSecurityScanActivity || phone.top() instanceof WiFiSecurityResultActivity);
        // Refusing to scan must not count as a run.
        assertFalse(storedJustNow("save_wifi_detection_time"));
    }

    @Test
    public void softwareCheckCountsTheInstalledAppsStoresItsTimeAndEndsOnTheFinishPage() throws Exception {
        // The second app behind the count of 2 below.
        phone.install("com.example.notes", "Notes");
        String card = tapCardAfter("save_account_detection_time", "save_pay_detection_time", "save_wifi_detection_time");
        assertTrue(card, card.contains("#tv_recommend_content1 \"软件应用未检测\""));
        // This app and the one just installed.
        assertTrue(phone.screen(), phone.screen().contains("#tv_app_count \"共 2 个软件待检测\""));
        phone.tap("btn_start");
        String screen = waitFor(NewCleanSecurityFinishPlusActivity.class);
        assertTrue(screen, screen.contains("#tv_title \"软件检测\""));
        assertTrue(storedJustNow("save_soft_check_time"));
    }
}
