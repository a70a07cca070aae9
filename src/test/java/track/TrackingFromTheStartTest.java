package track;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.location.Location;
import android.location.LocationManager;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ad.BaseApplication;
import phone.Phone;
import report.ReportScheduler;
import support.LocalServer;
import support.MainScreen;

/**
 * A new user's start against the stand-in server, whose config turns reporting on: the ping, the
 * app's start and stop, and the timed report cycle's app list, location and anti-check code reach
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingFromTheStartTest {

    private LocalServer server;

    @Before
    public void serverAndPhone() throws Exception {
        server = new LocalServer();
        // Up before the app's first report (its start can be slow on a busy machine).
        for (int i = 0; i < 300; i++) {
            try {
                server.list("devices");
                break;
            } catch (java.io.IOException notYet) {
                Thread.sleep(100);
            }
        }
        // Later batches go out every second of the served config; the cycle checks every 300 ms.
        Path config = server.home.resolve("config/ygxj.json");
        Files.writeString(config, Files.readString(config).replace("\"interval\": 60", "\"interval\": 1"));
        TrackReport.INSTANCE.setInterval(300);
        // A fresh install has not run the business setup, which the test's Application may have
        // started on the consent that an earlier test left in the process-wide store.
        Field initialized = BaseApplication.class.getDeclaredField("businessInitialized");
        initialized.setAccessible(true);
        initialized.setBoolean(RuntimeEnvironment.getApplication(), false);
        // The first batch waits 3 s (a minute on a phone) for the config to turn reporting on.
        ReportScheduler.intervalMillis = 3000;

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(30.5);
        location.setLongitude(114.25);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(app.getPackageManager()).installPackage(game);
    }

    @After
    public void stop() throws Exception {
        TrackReport.INSTANCE.setInterval(60_000);
        ReportScheduler.intervalMillis = 60_000;
        server.stop();
    }

    private String await(Phone phone, String what, String text) throws Exception {
        // The app's threads run on the wall clock.
        for (int i = 0; i < 60 && !server.list(what).contains(text); i++) {
            phone.waitMs(250);
            Thread.sleep(250);
        }
        return server.list(what);
    }

    @Test
    public void pingsStartAndStopAppListLocationAndAtidReachTheServer() throws Exception {
        Phone phone = MainScreen.open();
        String events = await(phone, "events", "\"start\"");
        assertTrue(events, events.contains("\"ping\"") && events.contains("\"start\""));
        String apps = await(phone, "apps", "com.example.game");
        assertTrue(apps, apps.contains("com.example.game"));
        String updates = await(phone, "updates", "atid");
        assertTrue(updates, updates.contains("\"location\":\"30.5,114.25\"") && updates.contains("\"atid\""));

        phone.back();
        phone.tap("uikitTvAdConfirmExit");
        events = await(phone, "events", "\"stop\"");
        assertTrue(events, events.contains("\"stop\""));
    }
}
