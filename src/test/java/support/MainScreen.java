package support;

import static org.junit.Assert.assertTrue;

import com.solroto.magic.app.ui.main.MainActivity;

import phone.Phone;

/** A fresh install started as a person starts it: consent given, the splash waited out, the main screen up. */
public final class MainScreen {

    private MainScreen() {
    }

    public static Phone open() throws Exception {
        LocalServer.freshInstall();
        Phone phone = new Phone().start();
        phone.tap("privacy_agree");
        waitFor(phone);
        return phone;
    }

    public static void waitFor(Phone phone) {
        for (int i = 0; i < 60 && !(phone.top() instanceof MainActivity); i++) {
            phone.waitMs(500);
        }
        assertTrue(phone.screen(), phone.top() instanceof MainActivity);
    }
}
