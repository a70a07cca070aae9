package security.centre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.CameraScanActivity;
import com.solroto.clean.ui.toolbox.VirusLibraryUpdateActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityResultActivity;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanFragment;
import com.sunshine.ygxj.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import phone.Phone;
import support.NeighbourTable;

/** The security centre's tools each run to their end: library update, camera scan, battery doctor, software and Wi-Fi checks. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NeighbourTable.class)
public class SecurityToolRunsTest {

    private Phone phone;
    private Activity centre;

    @Before
    public void centre() throws Exception {
        phone = Centre.open();
        centre = phone.top();
    }

    /** Whether the centre's grid marks that tool as due, as its adapter shows the cell. */
    private boolean due(String title) {
        GridView grid = centre.findViewById(R.id.grid_view);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            View cell = grid.getAdapter().getView(i, null, grid);
            if (title.equals(((TextView) cell.findViewById(R.id.tv_title)).getText().toString())) {
                return cell.findViewById(R.id.iv_mark).getVisibility() == View.VISIBLE;
            }
        }
        throw new AssertionError(title);
    }

    @Test
    public void theSoftwareCheckEndsOnItsSecurityFinishPageWhichMarksItDone() {
        assertTrue(due("软件检测"));
        phone.tap("软件检测");
        phone.tap("btn_start");
        Centre.waitFor(phone, NewCleanSecurityFinishPlusActivity.class);
        assertEquals("软件检测", Centre.text(phone, "tv_title"));
        // The page's code 104 reaches the centre below it.
        assertFalse(due("软件检测"));
    }

    @Test
    public void theLibraryUpdateReachesAHundredPercentAndEnds() {
        phone.scroll("layout_scroll");
        phone.tap("病毒库更新");
        assertTrue(phone.screen(), phone.top() instanceof VirusLibraryUpdateActivity);
        TextView label = phone.top().findViewById(R.id.virus_library_update_label);
        Centre.waitFor(phone, centre.getClass());
        assertTrue(phone.screen(), phone.top() == centre);
        // Its last look before it closed.
        assertEquals("100%", label.getText().toString());
    }

    @Test
    public void theCameraScanListsTheDevicesOnTheWifiThenShowsItsFinishPage() {
        phone.wifi("HomeNet");
        phone.scroll("layout_scroll");
        phone.tap("bar_camera");
        String screen = Centre.waitForText(phone, "#tv_status \"发现 2 个设备，其中 0 个疑似摄像头\"");
        assertTrue(screen, screen.contains("\"127.0.0.2  aa:bb:cc:dd:ee:01\"") && screen.contains("\"127.0.0.3  aa:bb:cc:dd:ee:02\""));
        screen = Centre.waitFor(phone, NewCleanSecurityFinishPlusActivity.class);
        assertEquals("摄像头检测", Centre.text(phone, "tv_title"));
        assertEquals("已完成", Centre.text(phone, "tv_result"));
    }

    @Test
    public void withoutWifiTheCameraScanEndsOnItsFinishPage() throws Exception {
        phone.wifi(null);
        phone.scroll("layout_scroll");
        phone.tap("bar_camera");
        // From the centre only a word to connect.
        String screen = phone.screen();
        assertTrue(screen, screen.contains("toast: 请先连接wifi后使用") && phone.top() == centre);
        phone.open(CameraScanActivity.class.getName());
        screen = Centre.waitFor(phone, NewCleanSecurityFinishPlusActivity.class);
        assertEquals("摄像头检测", Centre.text(phone, "tv_title"));
    }

    @Test
    public void theBatteryDoctorShowsTheBatteryAndOptimisesToItsFinishPage() {
        phone.battery(57, 31.2f);
        phone.scroll("layout_scroll");
        phone.tap("bar_battery");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("#tv_surplus_percent \"57%\"") && screen.contains("#tv_temperature \"31.2℃\""));
        phone.scroll("scroll_battery");
        screen = phone.screen();
        assertTrue(screen, screen.contains("#tv_health \"良好\"") && screen.contains("#tv_technology \"锂离子电池\""));
        assertTrue(screen, screen.matches("(?s).*#tv_voltage \"\\d?\\.\\dV\".*"));
        phone.tap("btn_onkey_optimize");
        screen = Centre.waitFor(phone, NewCleanSecurityFinishPlusActivity.class);
        assertEquals("电池优化", Centre.text(phone, "tv_title"));
        assertEquals("已完成", Centre.text(phone, "tv_result"));
        phone.back();
        // Run a moment ago: the bar opens the finish page instead.
        phone.tap("bar_battery");
        screen = phone.screen();
        assertTrue(screen, phone.top() instanceof NewCleanSecurityFinishPlusActivity);
        assertEquals("刚刚已完成，无需重复", Centre.text(phone, "tv_result"));
    }

    @Test
    public void theWifiCheckMeasuresTheNetworkForItsResultAndIsThenDoneInTheCentre() {
        phone.wifi("HomeNet");
        WifiManager wifi = RuntimeEnvironment.getApplication().getSystemService(WifiManager.class);
        // A saved network whose name has no quotes, and a signal of exactly -50.
        WifiConfiguration saved = new WifiConfiguration();
        saved.SSID = "HomeNet";
        saved.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        int id = wifi.addNetwork(saved);
        WifiInfo info = wifi.getConnectionInfo();
        shadowOf(info).setNetworkId(id);
        shadowOf(info).setRssi(-50);
        shadowOf(wifi).setConnectionInfo(info);
        assertTrue(due("WiFi安全"));
        phone.tap("WiFi安全");
        // The security checks (type 105) come first, then the measure.
        String screen = phone.screen();
        assertTrue(screen, screen.contains(WiFiSecurityScanFragment.class.getName() + " (shown)"));
        Centre.waitForText(phone, "#measure_label \"发现2台联网设备\"");
        screen = Centre.waitFor(phone, WiFiSecurityResultActivity.class);
        // The two devices on wlan0 and this phone.
        assertTrue(screen, screen.contains("#parent_title \"在线设备:  3台\""));
        phone.scroll("expand_list_view");
        phone.scroll("expand_list_view");
        screen = phone.screen();
        assertTrue(screen, screen.contains("#level \"高\"") && screen.contains("#encrypt \"PSK\""));
        // Back in the centre its cell shows it done.
        phone.back();
        assertTrue(phone.screen(), phone.top() == centre && !due("WiFi安全"));
    }
}
