package cleaner.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.tiktok.activity.TikTokCleanActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.ui.clean.CleanMainFragment;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.NetWorkActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity;
import com.solroto.clean.ui.viruskill.VirusKillActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;
import support.MainScreen;

/** The cleaner hub: the junk size of what lies on the phone, its clean button, and the screens of its tool table. */
@RunWith(RobolectricTestRunner.class)
public class HubTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Phone phone;

    @Before
    public void start() throws Exception {
        phone = MainScreen.open();
    }

    @Test
    public void withoutStorageTheCleanButtonAsksForItThenCleans() throws Exception {
        phone.put(local(3000), "Android/data/com.example.gone/files/old.log");
        openHub();
        assertTrue(phone.screen(), phone.screen().contains("#junk_hint \"开启存储权限，查看手机垃圾\""));
        phone.tap("clean_button");
        assertTrue(phone.screen(), phone.screen().contains("permission dialog: android.permission.READ_EXTERNAL_STORAGE, android.permission.WRITE_EXTERNAL_STORAGE"));
        phone.answerPermissions(true);
        assertTrue(phone.screen(), phone.top() instanceof NowCleanActivity);

        // Back on the hub, allowed now, it shows the junk's size.
        phone.back();
        for (int i = 0; i < 40 && !phone.screen().contains("#junk_size \"2.93\""); i++) {
            phone.waitMs(250);
        }
        assertTrue(phone.screen(), phone.screen().contains("#junk_size \"2.93\""));
    }

    @Test
    public void theHubShowsThePlantedJunkItsCleanButtonCleansItThenShowsItClean() throws Exception {
        allowStorage();
        phone.install("com.example.installed", "Installed");
        File leftover = phone.put(local(3000), "Android/data/com.example.gone/files/old.log");
        File cache = phone.put(local(2000), "Android/data/com.example.installed/cache/img.tmp");
        openHub();
        // The total grows as the scan goes: 5000 bytes when both are found.
        for (int i = 0; i < 40 && !phone.screen().contains("#junk_size \"4.88\""); i++) {
            phone.waitMs(250);
        }
        assertTrue(phone.screen(), phone.screen().contains("#junk_size \"4.88\""));

        phone.tap("clean_button");
        assertTrue(phone.screen(), phone.top() instanceof NowCleanActivity);
        for (int i = 0; i < 40 && phone.find("立即清理") == null; i++) {
            phone.waitMs(250);
        }
        phone.tap("立即清理");
        for (int i = 0; i < 40 && !(phone.top() instanceof NewCleanFinishPlusActivity); i++) {
            phone.waitMs(250);
        }
        assertTrue(phone.screen(), phone.top() instanceof NewCleanFinishPlusActivity);
        assertFalse(leftover.exists());
        assertFalse(cache.exists());

        // Back on the hub the junk shows as cleaned, and while a clean is not due its button shows the finish page.
        phone.back();
        assertTrue(phone.screen(), phone.screen().contains("\"垃圾已清理\""));
        phone.tap("clean_button");
        assertTrue(phone.screen(), phone.top() instanceof NewCleanFinishPlusActivity);
        assertEquals("建议清理", ((NewCleanFinishPlusActivity) phone.top()).getFunctionTitle());
    }

    @Test
    public void eachToolOfTheTableOpensItsScreen() throws Exception {
        openHub();
        assertOpens("一键加速", PhoneCleanActivity.class);
        assertOpens("病毒查杀", VirusKillActivity.class);
        assertOpens("超强省电", PhoneSuperPowerActivity.class);
        phone.tap("微信专清");
        assertToast("您还未安装微信！");
        phone.install("com.tencent.mm", "微信");
        assertOpens("微信专清", WechatCleanHomeActivity.class);

        // The table's second row, under the fold.
        phone.scroll("scroll_view");
        assertOpens("网络加速", NetWorkActivity.class);
        phone.tap("抖音清理");
        assertToast("您还未安装抖音！");
        phone.tap("快手清理");
        assertToast("您还未安装快手！");
        phone.install("com.ss.android.ugc.aweme", "抖音");
        phone.install("com.smile.gifmaker", "快手");
        assertOpens("抖音清理", TikTokCleanActivity.class);
        assertOpens("快手清理", GifShowActivity.class);
    }

    @Test
    public void speedUpListsTheInstalledAppsLeavesTheWhiteListedAndUntickedRunningThenIsNotDue() throws Exception {
        allowStorage();
        phone.install("com.example.busy", "Busy");
        phone.install("com.example.other", "Other");
        phone.install("com.example.kept", "Kept");
        openHub();
        phone.tap("一键加速");
        String list = speedUpList();
        assertTrue(list, list.contains("\"Busy\"") && list.contains("\"Other\"") && list.contains("\"Kept\""));

        // The title bar's menu opens the white list, and its add button the apps to add.
        phone.tap("iv_more");
        phone.tap("加速白名单");
        assertTrue(phone.screen(), phone.top() instanceof WhiteListSpeedManageActivity);
        phone.tap("tv_add");
        phone.tap("Kept");
        phone.tap("添加");
        assertTrue(phone.screen(), phone.top() instanceof WhiteListSpeedManageActivity);
        phone.back();
        phone.back();

        // The next speed-up leaves Kept out, and the header counts 5 for each app listed.
        phone.tap("一键加速");
        list = speedUpList();
        assertTrue(list, list.contains("\"Busy\"") && list.contains("\"Other\"") && list.contains("#tv_num \"10\""));
        assertFalse(list, list.contains("\"Kept\""));

        // Unticked, Other is left running too.
        phone.tap("Other");
        phone.tap("btn_clean");
        // Each stop is told to the system in turn, so the last one told is the last app stopped.
        assertEquals("com.example.busy", shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage());

        // Until speed-up is due again, the hub shows its finish page instead.
        for (int i = 0; i < 20 && !(phone.top() instanceof NewCleanFinishPlusActivity); i++) {
            phone.waitMs(250);
        }
        phone.back();
        phone.tap("一键加速");
        assertTrue(phone.screen(), phone.top() instanceof NewCleanFinishPlusActivity);
        assertEquals("一键加速", ((NewCleanFinishPlusActivity) phone.top()).getFunctionTitle());
    }

    /** The speed-up screen once its list has counted up. */
    private String speedUpList() {
        for (int i = 0; i < 20 && phone.find("btn_clean") == null; i++) {
            phone.waitMs(250);
        }
        return phone.screen();
    }

    /** As a person allowed it before. */
    private void allowStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** No tab of the main screen holds the hub yet. */
    private void openHub() throws Exception {
        phone.open(CleanMainFragment.class.getName());
    }

    private void assertToast(String text) {
        String screen = phone.screen();
        assertTrue(screen, screen.contains("toast: " + text));
    }

    private void assertOpens(String tool, Class<?> screen) {
        phone.tap(tool);
        assertTrue(phone.screen(), screen.isInstance(phone.top()));
        phone.back();
    }

    /** A file of this machine with size bytes. */
    private static File local(int size) throws Exception {
        File file = File.createTempFile("junk", ".tmp");
        file.deleteOnExit();
        Files.write(file.toPath(), new byte[size]);
        return file;
    }
}
