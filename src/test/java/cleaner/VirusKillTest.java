package cleaner;

import static org.junit.Assert.assertTrue;

import com.solroto.clean.ui.accountdetection.AccountDetectionActivity;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.recommend.RecommendProvider;
import phone.Phone;
import support.MainScreen;

/** The magnifier tab's virus tile: the scan flags risky apps, handle uninstalls them, a clean scan ends on the finish page. */
@RunWith(RobolectricTestRunner.class)
public class VirusKillTest {

    private Phone phone;

    @Before
    public void magnifierTab() throws Exception {
        // A fresh process: the recommend provider starts at its first card.
        RecommendProvider.instance = null;
        phone = MainScreen.open();
        phone.tap("wrapper#2");
    }

    @Test
    public void aFlaggedAppIsListedAndHandleAsksToUninstallIt() throws Exception {
        phone.install("com.example.risky", "Risky", "debuggable");
        phone.tap("groupKillVirus");
        phone.waitMs(1000);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("#tv_result \"发现 1 个风险应用\""));
        assertTrue(screen, screen.contains("\"Risky (com.example.risky)\""));
        phone.tap("btn_handle");
        screen = phone.screen();
        // The system's uninstall dialog.
        assertTrue(screen, screen.contains("outside the app: Intent { act=android.intent.action.DELETE dat=package:com.example.risky }"));
    }

    @Test
    public void aCleanScanEndsOnTheFinishPageWhoseRecommendOpensTheNextDueTool() throws Exception {
        phone.tap("groupKillVirus");
        phone.waitMs(1000);
        phone.tap("btn_handle");
        String screen = phone.screen();
        assertTrue(screen, phone.top() instanceof NewCleanSecurityFinishPlusActivity);
        // The virus kill has just run, so the first card due is the account check.
        assertTrue(screen, screen.contains("#tv_recommend_content1 \"微信账号未检测\""));
        phone.tap("btn_recommend");
        assertTrue(phone.screen(), phone.top() instanceof AccountDetectionActivity);
    }
}
