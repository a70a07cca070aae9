/*
 * Drives three tools started by activity class name: phone slimming, the app manager and the game
 * list. Apps are installed through Phone and files planted with Steps.put. Each step polls with
 * Steps.waitFor for a size or count text built from figures the test computes itself. The apps'
 * size is this app's own APK length plus 64 KiB, formatted with Android's Formatter, so the
 * expected text follows whatever length the test APK has.
 */
package cleaner.files;

import static cleaner.files.Steps.put;
import static cleaner.files.Steps.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.text.format.Formatter;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.StorageVolumeBuilder;

import phone.Phone;
import support.MainScreen;

/** Phone slimming, the app manager and the game list, opened with `open` (nothing in the app opens them). */
@RunWith(RobolectricTestRunner.class)
public class AppsTest {

    private Phone phone;

    @Before
    public void mainScreen() throws Exception {
        phone = MainScreen.open();
    }

    @Test
    public void slimmingShowsVideosAndAppsThenItsResultPage() throws Exception {
        phone.install("com.example.notes", "笔记");
        put(phone, "Movies/clip.mp4", 4000);
        // The apps' space is their APKs: this app's and the installed one's (64 KiB).
        Application app = RuntimeEnvironment.getApplication();
        // The two apps' total, formatted as the screen formats it; the same string is expected on
        // the slimming page and on its result page.
        String apps = Formatter.formatFileSize(app, new File(app.getApplicationInfo().sourceDir).length() + 64 * 1024);
        phone.open("com.solroto.clean.ui.main.activity.PhoneThinActivity");
        // waitFor returns the screen once the text shows, so the video size is read from that same
        // snapshot.
        String screen = waitFor(phone, "tv_app_size \"2 款 " + apps + "\"", null);
        assertTrue(screen, screen.contains("#tv_video_size \"4.00 kB\""));
        phone.tap("btn_result");
        screen = waitFor(phone, "tv_app_count \"共 2 款应用\"", null);
        assertTrue(screen, screen.contains("#tv_app_size \"占用 " + apps + "\""));
    }

    @Test
    public void aMemoryCardLeavesTheAppsTheirSizes() throws Exception {
        // A portable card's volume goes by a short FAT id, not a UUID.
        Application app = RuntimeEnvironment.getApplication();
        // A removable, mounted volume is added before any screen opens; the test then expects the
        // same app totals as without it, and the app manager still showing the installed app's
        // size.
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("public:179,1",
                new File("/storage/1A2B-3C4D"), "SD 卡", UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED)
                .setIsRemovable(true).setFsUuid("1A2B-3C4D").build());
        phone.install("com.example.notes", "笔记");
        String apps = Formatter.formatFileSize(app, new File(app.getApplicationInfo().sourceDir).length() + 64 * 1024);
        phone.open("com.solroto.clean.ui.main.activity.PhoneThinActivity");
        waitFor(phone, "tv_app_size \"2 款 " + apps + "\"", null);
        phone.tap("btn_result");
        waitFor(phone, "#tv_app_size \"占用 " + apps + "\"", null);
        phone.open("com.solroto.clean.ui.main.activity.SoftManageActivity");
        // 65.54 kB is the installed app's 64 KiB, 65,536 bytes, divided by 1000 and rounded to two
        // places.
        waitFor(phone, "#tv_size \"65.54 kB\"", null);
    }

    @Test
    public void theAppManagerHandsTheChosenAppToTheSystemUninstall() throws Exception {
        phone.install("com.example.notes", "笔记");
        phone.install("com.example.maps", "地图");
        phone.open("com.solroto.clean.ui.main.activity.SoftManageActivity");
        waitFor(phone, "地图", null);
        phone.tap("笔记");
        phone.tap("tv_delete");
        String screen = phone.screen();
        // The app manager does not remove the app itself: all the test sees is the DELETE intent
        // for the chosen package leaving the app.
        assertTrue(screen, screen.contains("outside the app: Intent { act=android.intent.action.DELETE dat=package:com.example.notes }"));

        // The system removes it; back on the list (here from another screen) the app left keeps its size.
        phone.uninstall("com.example.notes");
        // Opening another screen and coming back makes the list show again; waitFor then also
        // requires the removed app's name to be gone.
        phone.open("com.solroto.clean.ui.main.activity.GameListActivity");
        phone.back();
        waitFor(phone, "#tv_size \"65.54 kB\"", "\"笔记\"");
    }

    @Test
    public void theGameListShowsTheInstalledGamesOnly() throws Exception {
        // Only the package installed with the "game" argument is expected in the list; the plain
        // one must not show.
        phone.install("com.example.racing", "赛车", "game");
        phone.install("com.example.notes", "笔记");
        phone.open("com.solroto.clean.ui.main.activity.GameListActivity");
        String screen = waitFor(phone, "赛车", null);
        assertFalse(screen, screen.contains("笔记"));
        phone.tap("赛车");
        // Tapping the game ticks it, and the count text shows one chosen.
        assertTrue(phone.screen(), phone.screen().contains("#tv_count \"已选 1 款\""));
    }
}
