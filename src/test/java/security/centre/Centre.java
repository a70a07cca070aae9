package security.centre;

import static org.junit.Assert.assertTrue;

import app.recommend.RecommendProvider;
import app.security.home.LorviBexItems;
import phone.Phone;
import support.MainScreen;

/** The security centre opened on a fresh install, and what its tests share. */
final class Centre {

    static final String FRAGMENT = "com.solroto.clean.ui.securitycenter.LorviBexFragment";

    private Centre() {
    }

    static Phone open() throws Exception {
        // A fresh process: the recommend card and bar start at their first entry.
        RecommendProvider.instance = null;
        LorviBexItems.instance = null;
        Phone phone = MainScreen.open();
        phone.open(FRAGMENT);
        return phone;
    }

    /** Waits up to a minute on the wall clock: the scans tick on RxJava's own threads. */
    static String waitFor(Phone phone, Class<?> screen) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end && !screen.isInstance(phone.top())) {
            phone.waitMs(250);
        }
        assertTrue(phone.screen(), screen.isInstance(phone.top()));
        return phone.screen();
    }

    /** The text of the top activity's view with that id (the screen also lists the windows below). */
    static String text(Phone phone, String id) {
        int res = phone.top().getResources().getIdentifier(id, "id", phone.top().getPackageName());
        android.widget.TextView view = phone.top().findViewById(res);
        assertTrue(phone.screen(), view != null);
        return view.getText().toString();
    }

    static String waitForText(Phone phone, String text) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end && !phone.screen().contains(text)) {
            phone.waitMs(250);
        }
        String screen = phone.screen();
        assertTrue(screen, screen.contains(text));
        return screen;
    }
}
