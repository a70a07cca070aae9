package cleaner.files;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;

import com.solroto.clean.ui.main.activity.FileHomeActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;
import support.MainScreen;

/** The file manager, opened as nothing in the tab list opens it: each kind with its size, and its lists. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    private Phone phone;

    @Before
    public void mainScreen() throws Exception {
        phone = MainScreen.open();
        MediaIndex.install();
    }

    @Test
    public void eachKindWithItsSizeAndTwoTickedVideosDeleted() throws Exception {
        File a = plant("Movies/a.mp4", 3072);
        File b = plant("Movies/b.mp4", 2048);
        File c = plant("Movies/c.mp4", 1024);
        plant("Music/song.mp3", 4096);
        plant("Download/game.apk", 5120);
        plant("Pictures/photo.jpg", 7168);
        String hub = open(FileHomeActivity.class, "tv_apk_size \"5.0KB\"");
        assertTrue(hub, hub.contains("#tv_image_size \"7.0KB\""));
        assertTrue(hub, hub.contains("#tv_video_size \"6.0KB\""));
        assertTrue(hub, hub.contains("#tv_music_size \"4.0KB\""));

        phone.tap("view_clean_video");
        waitFor("c.mp4");
        phone.tap("a.mp4");
        phone.tap("b.mp4");
        phone.tap("tv_delete");
        phone.tap("btn_del");
        String list = waitFor("c.mp4", "a.mp4");
        assertFalse(a.exists() || b.exists());
        assertTrue(c.exists());
        assertTrue(list, list.contains("c.mp4") && !list.contains("a.mp4") && !list.contains("b.mp4"));
    }

    @Test
    public void thePackageListShowsThePlantedApksAndDeletesOne() throws Exception {
        File one = apk("Download/one.apk", "com.example.one");
        File two = apk("Download/two.apk", "com.example.two");
        open(FileHomeActivity.class, "tv_apk_size \"2.0KB\"");
        phone.tap("view_clean_install_apk");
        phone.tap("tv_tab_uninstalled");
        waitFor("com.example.two 1.0");
        phone.tap("com.example.one 1.0");
        phone.tap("tv_delete");
        String list = waitFor("com.example.two 1.0", "com.example.one");
        assertFalse(one.exists());
        assertTrue(two.exists());
        assertTrue(list, !list.contains("com.example.one") && list.contains("com.example.two 1.0"));
    }

    @Test
    public void anEmptyFolderShowsTheEmptyList() throws Exception {
        open(FileHomeActivity.class, "tv_music_size \"0.0B\"");
        phone.tap("view_clean_music");
        String list = waitFor("没有可清理的文件");
        assertTrue(list, list.contains("#tv_empty"));
    }

    /** A planted APK, as the phone's package parser reads it. */
    private File apk(String path, String packageName) throws Exception {
        File file = plant(path, 1024);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(file.getPath(), info);
        return file;
    }

    private static File plant(String path, int size) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return MediaIndex.scan(file);
    }

    private String open(Class<?> screen, String shown) {
        Application app = RuntimeEnvironment.getApplication();
        app.startActivity(new Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return waitFor(shown);
    }

    private String waitFor(String shown) {
        return waitFor(shown, null);
    }

    /** Waits until the screen shows one text and not the other. */
    private String waitFor(String shown, String gone) {
        String screen = phone.screen();
        for (int i = 0; i < 40 && !(screen.contains(shown) && (gone == null || !screen.contains(gone))); i++) {
            phone.waitMs(250);
            screen = phone.screen();
        }
        assertTrue(screen, screen.contains(shown) && (gone == null || !screen.contains(gone)));
        return screen;
    }
}
