package cleaner.files;

import static cleaner.files.Steps.put;
import static cleaner.files.Steps.waitFor;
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
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;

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

/** Phone slimming, the app manager and the game list, opened with `open` (nothing in the app opens them). */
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
        phone.install("com.example.notes", "笔记");
        put(phone, "Movies/clip.mp4", 4000);
        phone.open("com.solroto.clean.ui.main.activity.PhoneThinActivity");
        String screen = waitFor(phone, "tv_app_size \"2 款 2.00 MB\"", null);
        assertTrue(screen, screen.contains("#tv_video_size \"4.00 kB\""));
        phone.tap("btn_result");
        screen = waitFor(phone, "tv_app_count \"共 2 款应用\"", null);
        assertTrue(screen, screen.contains("#tv_app_size \"占用 2.00 MB\""));
    }

    @Test
    public void theAppManagerHandsTheChosenAppToTheSystemUninstall() throws Exception {
        phone.install("com.example.notes", "笔记");
        phone.install("com.example.maps", "地图");
        phone.open("com.solroto.clean.ui.main.activity.SoftManageActivity");
        waitFor(phone, "地图", null);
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
        phone.install("com.example.racing", "赛车");
        phone.install("com.example.notes", "笔记");
        // The game says so in its manifest, as games do.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("com.example.racing")
                .applicationInfo.category = ApplicationInfo.CATEGORY_GAME;
        phone.open("com.solroto.clean.ui.main.activity.GameListActivity");
        String screen = waitFor(phone, "赛车", null);
        assertFalse(screen, screen.contains("笔记"));
        phone.tap("赛车");
        assertTrue(phone.screen(), phone.screen().contains("#tv_count \"已选 1 款\""));
    }
}
