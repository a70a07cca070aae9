package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.solroto.magic.app.ui.main.MainActivity;
import com.solroto.magic.lib.home.HomeCameraFragment;
import com.solroto.magnifier.module.main.MagnifierMainFragment;
import com.xiaofan.privacy.ui.PrivacySettingsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import support.LocalServer;
import support.MainScreen;

/** The app from its launcher, as the README's start runs it: consent, splash, main screen, exit. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void freshInstall() throws Exception {
        LocalServer.freshInstall();
    }

    private static boolean showsAd(Phone phone, String container) {
        View view = phone.find(container);
        View ad = phone.find("AD");
        return view != null && ad != null && isInside(ad, view);
    }

    private static boolean isInside(View child, View parent) {
        for (View v = child; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == parent) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void withTheServerDownTheAppStartsAndEachTabShowsItsFragmentWithoutAds() throws Exception {
        Phone phone = new Phone().start();
        phone.tap("privacy_agree");
        MainScreen.waitFor(phone);
        String[] tabs = {HomeCameraFragment.class.getName(), MagnifierMainFragment.class.getName(), PrivacySettingsFragment.class.getName()};
        for (int i = 0; i < tabs.length; i++) {
            phone.tap("wrapper#" + (i + 1));
            assertTrue(phone.screen(), phone.screen().contains(tabs[i] + " (shown)"));
        }
        // The mine tab names the version that pom.xml gives the manifest.
        assertTrue(phone.screen(), ((TextView) phone.find("privacy_version")).getText().toString().endsWith(" 1.0"));
        // Without a config the ads are off: the exit dialog opens with an empty ad slot.
        phone.back();
        assertEquals("继续使用", ((TextView) phone.find("uikitTvAdContinueBrowsing")).getText().toString());
        assertFalse(showsAd(phone, "exitAdContainer"));
        phone.tap("uikitTvAdContinueBrowsing");
        assertNull(phone.find("exitAdContainer"));
        assertTrue(phone.top() instanceof MainActivity);
    }

    @Test
    public void withTheServerTheConfigTurnsAdsAndReportingOn() throws Exception {
        LocalServer server = new LocalServer();
        // Reports go out every interval seconds of the served config: one second here.
        java.nio.file.Path config = server.home.resolve("config/ygxj.json");
        java.nio.file.Files.writeString(config, java.nio.file.Files.readString(config).replace("\"interval\": 60", "\"interval\": 1"));
        try {
            Phone phone = new Phone().start();
            phone.tap("privacy_agree");
            for (int i = 0; i < 20 && phone.find("AD") == null; i++) {
                phone.waitMs(250);
            }
            assertTrue("splash placeholder", showsAd(phone, "ad_container"));
            MainScreen.waitFor(phone);
            assertTrue(server.list("devices").contains("\"packageName\""));

            phone.tap("wrapper#2");
            assertTrue("magnifier tab's native ad", showsAd(phone, "adContainer"));
            phone.back();
            assertTrue("exit dialog's native ad", showsAd(phone, "exitAdContainer"));
            phone.tap("uikitTvAdConfirmExit");
            assertNull(phone.top());
            // track_event in the served config turns reporting on; the events reach the server.
            for (int i = 0; i < 40 && server.list("events").equals("[]"); i++) {
                phone.waitMs(500);
            }
            assertFalse(server.list("events").equals("[]"));
        } finally {
            server.stop();
        }
    }
}
