package security.centre;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.viruskilloverall.VirusKillOverallActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;

/** The overall and the automatic virus kill from the security centre, with one risky app installed. */
@RunWith(RobolectricTestRunner.class)
public class VirusKillsTest {

    private Phone phone;
    private Activity centre;

    @Before
    public void centreWithARiskyApp() throws Exception {
        phone = Centre.open();
        centre = phone.top();
        install("com.example.risky", ApplicationInfo.FLAG_DEBUGGABLE);
    }

    /** A debuggable build is what the scans flag. */
    private static void install(String packageName, int flags) {
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = packageName;
        app.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
    }

    @Test
    public void theOverallKillListsTheRiskyAppAndEndsOnItsFinishPage() {
        phone.tap("tv_allKillVirus");
        String screen = Centre.waitForText(phone, "#tv_result \"发现 1 个风险应用\"");
        assertTrue(screen, screen.contains("\"com.example.risky (com.example.risky)\""));
        phone.tap("btn_handle");
        screen = phone.screen();
        // The system's uninstall dialog.
        assertTrue(screen, screen.contains("outside the app: Intent { act=android.intent.action.DELETE"));
        phone.uninstall("com.example.risky");
        // Nothing flagged is left: handle ends on the finish page.
        phone.tap("btn_handle");
        screen = phone.screen();
        assertTrue(screen, phone.top() instanceof NewCleanSecurityFinishPlusActivity);
        assertEquals("全盘杀毒", Centre.text(phone, "tv_title"));
        phone.back();
        assertTrue(phone.screen(), phone.top() == centre);
        // The kill has just run: the head shows the safe state.
        assertTrue(phone.screen(), phone.screen().contains("#tv_des \"全盘保护已开启\""));
    }

    @Test
    public void backDuringTheOverallKillAsksFirst() {
        for (int i = 0; i < 40; i++) {
            install("com.example.app" + i, 0);
        }
        phone.tap("tv_allKillVirus");
        phone.back();
        assertTrue(phone.screen(), phone.screen().contains("#btn_continue"));
        phone.tap("btn_continue");
        assertTrue(phone.screen(), phone.top() instanceof VirusKillOverallActivity && phone.find("btn_continue") == null);
        Centre.waitForText(phone, "#tv_result \"发现 1 个风险应用\"");
        phone.back();
        assertTrue(phone.screen(), phone.top() == centre);
    }

    @Test
    public void theAutomaticKillListsTheAppsByGroupAndEndsOnItsFinishPage() {
        phone.tap("自动杀毒");
        String screen = Centre.waitForText(phone, "#tv_node \"风险应用 (1)\"");
        assertTrue(screen, screen.contains("#tv_node \"com.example.risky (com.example.risky)\""));
        // A tap on a group closes it.
        phone.tap("风险应用 (1)");
        assertFalse(phone.screen(), phone.screen().contains("#tv_node \"com.example.risky"));
        screen = Centre.waitForText(phone, "#tv_result \"发现 1 个风险应用\"");
        phone.uninstall("com.example.risky");
        phone.tap("btn_handle");
        screen = phone.screen();
        assertTrue(screen, phone.top() instanceof NewCleanSecurityFinishPlusActivity);
        assertEquals("自动杀毒", Centre.text(phone, "tv_title"));
    }
}
