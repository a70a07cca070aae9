package support;

import api.track.ActivityStackTracker;
import api.track.ApiClient;
import api.track.SharedInstances;
import api.track.TrackHelper;
import app.core2.AppSettings;
import cn.solroto.config.model.AppConfig;
import com.tencent.mmkv.MMKV;
import config.ConfigManager;
import java.io.IOException;
import java.lang.reflect.Field;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import kotlinx.coroutines.Job;
import track.EventTracker;

/**
 * The server stand-in (stubs/server) run as a process. Every test in the JVM uses one port, the
 * app's ygxj.server setting (pom.xml reserves it), because the app builds its APIs once on the
 * first base URL it reads.
 */
public final class LocalServer {
    private final Process process;
    public final Path home;

    /** The base URL that the app is pointed at (set for the test JVM by pom.xml). */
    public static String base() {
        return System.getProperty("ygxj.server");
    }

    /** As a fresh install: the process-wide stores and the config keeper outlive each test's app. */
    public static void freshInstall() throws Exception {
        AppSettings.INSTANCE.edit().clear().commit();
        ApiClient.getStorage().clear().commit();
        Field cache = ConfigManager.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((MMKV) cache.get(ConfigManager.INSTANCE)).clear().commit();
        Field fetched = ConfigManager.class.getDeclaredField("lastFetchTime");
        fetched.setAccessible(true);
        fetched.setLong(ConfigManager.INSTANCE, 0L);
        ConfigManager.INSTANCE.setAppConfig(new AppConfig());
        // A new process holds no events still waiting for their batch, and runs no report cycle.
        // The list is cleared under its lock: a batch of the last test may be going out.
        cancel(EventTracker.class, "flushJob");
        cancel(TrackHelper.class, "reportJob");
        Field pending = EventTracker.class.getDeclaredField("pending");
        pending.setAccessible(true);
        List<?> events = (List<?>) pending.get(EventTracker.INSTANCE);
        synchronized (events) {
            events.clear();
        }
        // Nor does it know of activities started earlier: the app is not in the foreground yet.
        SharedInstances.DEFAULT.activities.clear();
        Field started = ActivityStackTracker.class.getDeclaredField("startedCount");
        started.setAccessible(true);
        started.setInt(SharedInstances.DEFAULT, 0);
    }

    private static void cancel(Class<?> owner, String name) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        Job job = (Job) field.get(null);
        if (job != null) {
            job.cancel(null);
        }
    }

    /** Starts a server with the shipped config and no stored data. */
    public LocalServer() throws Exception {
        String base = base();
        home = Files.createTempDirectory("server");
        Files.createDirectories(home.resolve("config"));
        Files.copy(Path.of("stubs/server/config/ygxj.json"), home.resolve("config/ygxj.json"));
        String port = base.substring(base.lastIndexOf(':') + 1, base.length() - 1);
        process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-Dserver.home=" + home, "stubs/server/Server.java", port)
                .redirectErrorStream(true).redirectOutput(home.resolve("log").toFile()).start();
        for (int i = 0; i < 150 && !Files.readString(home.resolve("log")).contains("server on"); i++) {
            Thread.sleep(100);
        }
    }

    /** What the server stored of one kind (devices, events, apps), as a JSON array. */
    public String list(String what) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(base() + "list/" + what).openConnection();
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public void stop() throws InterruptedException {
        process.destroy();
        process.waitFor();
    }
}
