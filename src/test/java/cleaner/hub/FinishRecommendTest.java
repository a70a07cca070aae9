/*
 * One long test walks a chain of tools: the junk clean first, then the recommend card on each
 * finish page opening speed-up, cooling and power saving in turn. After each tap it checks which
 * activity is on top and that the three installed apps are listed. It then checks that the next
 * finish page carries the expected function title. Cooling also checks that its progress panel
 * grows over several layouts.
 */
package cleaner.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.sunshine.ygxj.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.finishmodel.CleanFinishModel;
import phone.Phone;
import support.MainScreen;

/** From the junk clean's finish page, each page's recommend card opens the next due tool, which runs to its own finish page. */
@RunWith(RobolectricTestRunner.class)
public class FinishRecommendTest {

    @Test
    public void speedUpCoolingAndPowerSavingFollowEachOther() throws Exception {
        // A new process starts the recommend walk from the first tool.
        CleanFinishModel.instance = null;
        Phone phone = MainScreen.open();
        phone.install("com.example.busy", "Busy");
        phone.install("com.example.other", "Other");
        phone.install("com.example.idle", "Idle");
        phone.tap("wrapper#2");
        phone.tap("groupTrashClean");
        waitFor(phone, "立即清理");
        phone.tap("立即清理");
        assertFinishPage(phone, "一键清理");

        phone.tap("立即加速");
        assertTrue(phone.screen(), phone.top() instanceof PhoneCleanActivity);
        // Polls up to 20 times, about five seconds, for the clean button to appear.
        for (int i = 0; i < 20 && phone.find("btn_clean") == null; i++) {
            phone.waitMs(250);
        }
        assertListsTheApps(phone);
        phone.tap("btn_clean");
        assertFinishPage(phone, "一键加速");

        phone.tap("立即降温");
        assertTrue(phone.screen(), phone.top() instanceof PhoneCoolingActivity);
        assertListsTheApps(phone);
        // The progress panel grows in under the header while the arc fills.
        List<Integer> heights = new ArrayList<>();
        // Records the panel's height on every layout change while the cool runs.
        phone.top().findViewById(R.id.ll_progress).addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> heights.add(b - t));
        phone.tap("btn_cool");
        // More than two layouts, and a first height below the last, show the panel grew rather
        // than appearing at once.
        assertTrue(heights.toString(), heights.size() > 2 && heights.get(0) < heights.get(heights.size() - 1));
        assertFinishPage(phone, "手机降温");

        phone.tap("立即省电");
        assertTrue(phone.screen(), phone.top() instanceof PhoneSuperPowerActivity);
        assertListsTheApps(phone);
        phone.tap("btn_power");
        assertFinishPage(phone, "超强省电");
    }

    private static void assertFinishPage(Phone phone, String title) {
        for (int i = 0; i < 40 && !(phone.top() instanceof NewCleanFinishPlusActivity); i++) {
            phone.waitMs(250);
        }
        Activity top = phone.top();
        assertTrue(phone.screen(), top instanceof NewCleanFinishPlusActivity);
        // One finish activity serves every tool; its function title tells which tool ended.
        assertEquals(phone.screen(), title, ((NewCleanFinishPlusActivity) top).getFunctionTitle());
    }

    /** None of the three runs on this phone: each screen lists them as installed. */
    private static void assertListsTheApps(Phone phone) {
        waitFor(phone, "\"Idle\"");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("\"Busy\"") && screen.contains("\"Other\"") && screen.contains("\"Idle\""));
    }

    /**
     * Unlike Steps.waitFor this does not assert, so a caller that needs the text checks the screen
     * itself, as assertListsTheApps does.
     */
    private static void waitFor(Phone phone, String text) {
        for (int i = 0; i < 40 && !phone.screen().contains(text); i++) {
            phone.waitMs(250);
        }
    }
}
