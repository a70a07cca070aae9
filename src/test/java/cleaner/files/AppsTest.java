package cleaner.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;

import com.solroto.clean.ui.main.activity.GameListActivity;
import com.solroto.clean.ui.main.activity.PhoneThinActivity;
import com.solroto.clean.ui.main.activity.SoftManageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowStorageManager;
import org.robolectric.shadows.StorageVolumeBuilder;

import phone.Phone;
import support.MainScreen;

/** Phone slimming, the app manager and the game list, opened as nothing in the tab list opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppsTest.AppSizes.class)
public class AppsTest {

    /** The phone's storage statistics: each app takes 1 MB. */
    @Implements(StorageStatsManager.class)
    public static class AppSizes {
        @Implementation
        protected StorageStats queryStatsForUid(UUID volume, int uid) {
            StorageStats stats = new StorageStats();
            stats.codeBytes = 1_000_000;
            return stats;
        }
    }

    private Phone phone;

    @Before
    public void mainScreen() throws Exception {
        phone = MainScreen.open();
        // The phone's storage is one volume, as on a phone; Robolectric starts with none.
        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        ((ShadowStorageManager) Shadow.extract(storage)).addStorageVolume(new StorageVolumeBuilder("primary",
                Environment.getExternalStorageDirectory(), "storage", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).build());
    }

    @Test
    public void slimmingShowsVideosAndAppsThenItsResultPage() throws Exception {
        install("com.example.notes", "笔记", false);
        File clip = new File(Environment.getExternalStorageDirectory(), "Movies/clip.mp4");
        clip.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[4000]);
        }
        String screen = open(PhoneThinActivity.class, "tv_app_size \"2 款 2.00 MB\"");
        assertTrue(screen, screen.contains("#tv_video_size \"4.00 kB\""));
        phone.tap("btn_result");
        screen = waitFor("tv_app_count \"共 2 款应用\"");
        assertTrue(screen, screen.contains("#tv_app_size \"占用 2.00 MB\""));
    }

    @Test
    public void theAppManagerHandsTheChosenAppToTheSystemUninstall() throws Exception {
        install("com.example.notes", "笔记", false);
        install("com.example.maps", "地图", false);
        open(SoftManageActivity.class, "地图");
        phone.tap("笔记");
        // The tap, with the intent read before the phone hands it on (its print hides the package).
        phone.find("tv_delete").performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:com.example.notes", uninstall.getDataString());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theGameListShowsTheInstalledGamesOnly() throws Exception {
        install("com.example.racing", "赛车", true);
        install("com.example.notes", "笔记", false);
        String screen = open(GameListActivity.class, "赛车");
        assertFalse(screen, screen.contains("笔记"));
        phone.tap("赛车");
        assertTrue(phone.screen(), phone.screen().contains("#tv_count \"已选 1 款\""));
    }

    private static void install(String packageName, String label, boolean game) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.category = game ? ApplicationInfo.CATEGORY_GAME : ApplicationInfo.CATEGORY_UNDEFINED;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private String open(Class<?> screen, String shown) {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return waitFor(shown);
    }

    private String waitFor(String shown) {
        String screen = phone.screen();
        for (int i = 0; i < 40 && !screen.contains(shown); i++) {
            phone.waitMs(250);
            screen = phone.screen();
        }
        assertTrue(screen, screen.contains(shown));
        return screen;
    }
}
