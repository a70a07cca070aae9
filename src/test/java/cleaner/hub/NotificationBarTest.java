package cleaner.hub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.notifition.NotificationService;
import com.sunshine.ygxj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;
import support.MainScreen;

/** Once the start has run, the shortcut bar is in the notifications, and each of its shortcuts opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class NotificationBarTest {

    @Test
    public void theBarIsPostedAndItsShortcutsOpenTheirScreens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Phone phone = MainScreen.open();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(NotificationService.class, started).create();
        Notification bar = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2561);
        assertNotNull(bar);

        View shortcuts = bar.contentView.apply(app, new FrameLayout(app));
        int[] ids = {R.id.ll_clean, R.id.ll_speed, R.id.ll_temperature, R.id.ll_power, R.id.ll_notification};
        Class<?>[] screens = {NowCleanActivity.class, PhoneCleanActivity.class, PhoneCoolingActivity.class,
                PhoneSuperPowerActivity.class, NotifyCleanGuideActivity.class};
        for (int i = 0; i < ids.length; i++) {
            shortcuts.findViewById(ids[i]).performClick();
            phone.settle();
            assertTrue(phone.screen(), screens[i].isInstance(phone.top()));
            phone.back();
        }
    }
}
