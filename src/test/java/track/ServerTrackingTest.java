package track;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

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

/**
 * The app against its server (the stand-in in stubs/server, run as a process): registration,
 * the config by code and its cache when the server is down, and tracked events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ServerTrackingTest {

    private Process server;
    private Path home;
    private String base;

    @Before
    public void startServer() throws Exception {
        home = Files.createTempDirectory("server");
        Files.createDirectories(home.resolve("config"));
        Files.copy(Path.of("stubs/server/config/ygxj.json"), home.resolve("config/ygxj.json"), StandardCopyOption.REPLACE_EXISTING);
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dserver.home=" + home, "stubs/server/Server.java", String.valueOf(port))
                .redirectErrorStream(true).redirectOutput(home.resolve("log").toFile()).start();
        base = "http://127.0.0.1:" + port + "/";
        for (int i = 0; i < 100 && !Files.readString(home.resolve("log")).contains("server on"); i++) {
            Thread.sleep(100);
        }
        System.setProperty("ygxj.server", base);
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        ApiClient.setContext(app);
        ApiClient.setAppVersion("ygxj");
        ApiClient.setCachedBaseUrl("https://datamart.appbackend.example");
        ConfigManager.INSTANCE.context = app;
        ConfigManager.INSTANCE.host = ApiClient.serverUrl("https://media.appbackend.example");
        ApiClient.getStorage().clear().commit();
        // The config keeper is a process-wide singleton: each test starts from the default config.
        ConfigManager.INSTANCE.setAppConfig(new cn.solroto.config.model.AppConfig());
    }

    @After
    public void stopServer() {
        server.destroy();
        System.clearProperty("ygxj.server");
    }

    private String list(String what) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + "list/" + what).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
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
        assertEquals(1, ConfigManager.INSTANCE.getAppConfig().getSwitch().getExit_wp_setting());

        server.destroy();
        server.waitFor();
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
