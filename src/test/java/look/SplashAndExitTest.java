/*
 * Robolectric tests that run the app against a LocalServer. Each test starts the phone and, except
 * the screenshot test, agrees to the privacy prompt and waits for the main screen. The tests then
 * check the events the server recorded, the exit dialog that the back key brings up, or a
 * screenshot of the consent dialog. Before each test, the server's config has its report interval
 * cut from 60 to 1. After each test, the server is stopped.
 */
package look;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import phone.Phone;
import support.LocalServer;
import support.MainScreen;

/** With the app's server: the splash's exposure is reported; the exit dialog shows its ad and both buttons apart. */
@RunWith(RobolectricTestRunner.class)
public class SplashAndExitTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        LocalServer.freshInstall();
        server = new LocalServer();
        // Reports go out every second.
        Path config = server.home.resolve("config/ygxj.json");
        // This is a plain text replace. If the config does not hold exactly "interval": 60, the
        // file is written back unchanged and the interval stays as it was.
        Files.writeString(config, Files.readString(config).replace("\"interval\": 60", "\"interval\": 1"));
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    @Test
    public void theSplashExposureReachesTheServer() throws Exception {
        Phone phone = new Phone().start();
        phone.tap("privacy_agree");
        MainScreen.waitFor(phone);
        // (?s) lets .* cross line breaks, so the pattern matches an exposure event whose label
        // starts with ad_start_cold anywhere in the listing.
        String splashExposure = "(?s).*\"action\":\"exposure\",\"label\":\"ad_start_cold.*";
        // Re-reads the server's events every 500 ms, up to 40 times (20 seconds in all), and stops
        // as soon as the pattern matches.
        for (int i = 0; i < 40 && !server.list("events").matches(splashExposure); i++) {
            phone.waitMs(500);
        }
        assertTrue(server.list("events"), server.list("events").matches(splashExposure));
    }

    @Test
    public void theExitDialogShowsItsAdAndBothButtonsNoneOverAnother() throws Exception {
        Phone phone = new Phone().start();
        phone.tap("privacy_agree");
        MainScreen.waitFor(phone);
        // Back on the main screen brings up the exit dialog instead of leaving the app.
        phone.back();
        View ad = phone.find("AD");
        assertNotNull(phone.screen(), ad);
        // Screen rectangles for the ad container and the two buttons, each built from its view's
        // on-screen position and size.
        Rect[] shown = {onScreen(phone.find("exitAdContainer")), onScreen(phone.find("uikitTvAdConfirmExit")),
                onScreen(phone.find("uikitTvAdContinueBrowsing"))};
        // Each rectangle must have area, and each pair must not overlap. Starting j above i checks
        // each pair once: three views give three pairs.
        for (int i = 0; i < shown.length; i++) {
            assertFalse(shown[i].toShortString(), shown[i].isEmpty());
            for (int j = i + 1; j < shown.length; j++) {
                assertFalse(shown[i].toShortString() + " " + shown[j].toShortString(), Rect.intersects(shown[i], shown[j]));
            }
        }
        // Its own background covers the main screen under it.
        assertNotNull(((View) phone.find("exitAdContainer").getParent()).getBackground());
    }

    @Test
    public void backOnTheExitDialogClosesIt() throws Exception {
        Phone phone = new Phone().start();
        phone.tap("privacy_agree");
        MainScreen.waitFor(phone);
        phone.back();
        // The first back shows the dialog; the second back must remove it, so its confirm button
        // can no longer be found.
        assertNotNull(phone.screen(), phone.find("uikitTvAdConfirmExit"));
        phone.back();
        assertNull(phone.screen(), phone.find("uikitTvAdConfirmExit"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aShotShowsTheConsentDialogOverTheSplash() throws Exception {
        Phone phone = new Phone().start();
        File file = File.createTempFile("consent", ".png");
        // Native graphics mode, set on this test, makes the shot and the drawn button hold real
        // pixels.
        phone.shot(file.getPath());
        Bitmap shot = BitmapFactory.decodeFile(file.getPath());
        View agree = phone.find("privacy_agree");
        Bitmap button = Bitmap.createBitmap(agree.getWidth(), agree.getHeight(), Bitmap.Config.ARGB_8888);
        agree.draw(new Canvas(button));
        // The agree button's colour shows on the screen.
        int colour = button.getPixel(4, button.getHeight() / 2);
        boolean shown = false;
        // Walks the shot column by column and stops at the first pixel that matches exactly. Any
        // blending or scaling of the button's colour on screen means no match.
        for (int x = 0; x < shot.getWidth() && !shown; x++) {
            for (int y = 0; y < shot.getHeight() && !shown; y++) {
                shown = shot.getPixel(x, y) == colour;
            }
        }
        assertTrue(shown);
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // Right and bottom are left plus width and top plus height: a view at (10, 20) sized 100
        // by 50 gives Rect(10, 20, 110, 70). Rect.intersects counts rectangles that only share an
        // edge as not overlapping.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }
}
