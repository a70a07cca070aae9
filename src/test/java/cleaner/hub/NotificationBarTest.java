/*
 * Drives the app from its main screen into the notification shade and checks the shortcut bar
 * posted there. One test taps each shortcut id in turn and checks the screen it opens. The other
 * walks notification clean through its steps to the finish view. Each test opens the main screen
 * itself, so the two share no state.
 */
package cleaner.hub;

import static org.junit.Assert.assertTrue;

import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import support.MainScreen;

/** Once the start has run, the shortcut bar is in the notifications, each of its shortcuts opens its screen, and notification clean runs to its end. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBarTest {

    @Test
    public void theBarIsPostedAndItsShortcutsOpenTheirScreens() throws Exception {
        Phone phone = MainScreen.open();
        // The two arrays are paired by index: shortcuts[i] must open screens[i], so a new shortcut
        // needs its screen at the same position.
        String[] shortcuts = {"ll_clean", "ll_speed", "ll_temperature", "ll_power", "ll_notification"};
        Class<?>[] screens = {NowCleanActivity.class, PhoneCleanActivity.class, PhoneCoolingActivity.class,
                PhoneSuperPowerActivity.class, NotifyCleanGuideActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            // The shade is printed again on each pass, before the tap. Every shortcut is therefore
            // tapped from the bar, and the check shows the bar is still posted after the previous
            // screen was left.
            String shade = phone.notifications();
            assertTrue(shade, shade.startsWith("notification:"));
            phone.tap(shortcuts[i]);
            assertTrue(phone.screen(), screens[i].isInstance(phone.top()));
            phone.back();
        }
    }

    @Test
    public void notificationCleanPlaysItsAnimationToTheFinishView() throws Exception {
        Phone phone = MainScreen.open();
        phone.notifications();
        // The guide's clean, its confirm and then the clean button again, in this order; the 5000
        // ms wait lets the animation reach its finish view before the screen is printed.
        phone.tap("ll_notification");
        phone.tap("tv_clean");
        phone.tap("tv_confirm");
        phone.tap("tv_clean");
        phone.waitMs(5000);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("#tv_finish_tip \"通知栏已清理\"") && screen.contains("#tv_done \"完成\""));
    }
}
