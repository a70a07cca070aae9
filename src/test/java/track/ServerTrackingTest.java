package track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.mmkv.MMKV;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import api.track.ApiClient;
import cn.solroto.api.model.TrackEventParam;
import config.ConfigManager;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import report.ReportScheduler;
import report.TrackSettings;
import support.LocalServer;

/**
 * The app against its server (the stand-in in stubs/server, run as a process): registration,
 * the config by code and its cache when the server is down, and tracked events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerTrackingTest {

    private LocalServer server;

    @Before
    public void startServer() throws Exception {
        server = new LocalServer();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        ApiClient.setContext(app);
        ApiClient.setAppVersion("ygxj");
        ApiClient.setCachedBaseUrl("https://datamart.appbackend.example");
        ConfigManager.INSTANCE.context = app;
        ConfigManager.INSTANCE.host = ApiClient.serverUrl("https://media.appbackend.example");
        LocalServer.freshInstall();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    private String list(String what) throws Exception {
        return server.list(what);
    }

    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void registersThenFetchesAndCachesTheConfigByCode() throws Exception {
        BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> TrackReporter.INSTANCE.report("first", c));
        assertTrue(list("devices").contains("\"packageName\""));
        assertEquals("device-1", ApiClient.getStorage().decodeString("deviceId"));
        await(() -> ConfigManager.INSTANCE.getAppConfig().getTotalOpen());
        assertTrue(ConfigManager.INSTANCE.getAppConfig().getTotalOpen());
        // As served; the app's own callback then turns the switches off (BaseApplication).
        assertEquals(1, ConfigManager.INSTANCE.getCachedConfig().getSwitch().getExit_wp_setting());

        server.stop();
        assertNotNull(ConfigManager.INSTANCE.getCachedConfig());
        assertEquals(60, ConfigManager.INSTANCE.getCachedConfig().getTrack_event().getInterval());
    }

    @Test
    public void withoutARegisteredDeviceNoConfigIsFetched() throws Exception {
        ConfigManager.INSTANCE.updateAppConfig(false, config -> kotlin.Unit.INSTANCE);
        Thread.sleep(500);
        assertFalse(ConfigManager.INSTANCE.getAppConfig().getTotalOpen());
        assertEquals("[]", list("devices"));
    }

    @Test
    public void reportsTrackedEventsInOneBatchOnlyWhenTheConfigTurnsReportingOn() throws Exception {
        ReportScheduler.intervalMillis = 200;
        TrackSettings.setTrackEnabled(false);
        EventTracker.INSTANCE.trackEvent(TrackEventParam.ping());
        Thread.sleep(600);
        assertEquals("[]", list("events"));

        TrackSettings.setTrackEnabled(true);
        TrackSettings.setTrackPercent(100);
        TrackSettings.setTrackExclude("page_show");
        EventTracker.INSTANCE.trackEvent(TrackEventParam.ping());
        EventTracker.INSTANCE.trackEvent(TrackEventParam.pageShow());
        EventTracker.INSTANCE.trackEvent(TrackEventParam.appStart("MainActivity"));
        await(() -> {
            try {
                return list("events").contains("start");
            } catch (Exception e) {
                return false;
            }
        });
        String events = list("events");
        assertTrue(events, events.contains("\"ping\"") && events.contains("MainActivity"));
        assertFalse(events, events.contains("\"show\""));
    }
}
