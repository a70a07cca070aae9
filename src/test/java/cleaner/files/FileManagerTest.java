/*
 * Plants files of known sizes in the standard media folders and opens the file manager hub by
 * class name, checking each kind's size text. It then works through the lists: deleting ticked
 * files, deleting from the picture preview, deleting a planted APK, and showing an empty kind.
 * Every check goes through Steps.waitFor, so a screen that fills in late is polled for up to about
 * ten seconds rather than read once.
 */
package cleaner.files;

import static cleaner.files.Steps.put;
import static cleaner.files.Steps.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;
import support.MainScreen;

/** The file manager, opened with `open` (nothing in the app opens it): each kind with its size, and its lists. */
@RunWith(RobolectricTestRunner.class)
public class FileManagerTest {

    private Phone phone;

    @Before
    public void mainScreen() throws Exception {
        phone = MainScreen.open();
    }

    @Test
    public void eachKindWithItsSizeAndTwoTickedVideosDeleted() throws Exception {
        // Sizes are whole KiB so each kind's text is exact: the three videos add to 6144 bytes,
        // shown as 6.0KB.
        File a = put(phone, "Movies/a.mp4", 3072);
        File b = put(phone, "Movies/b.mp4", 2048);
        File c = put(phone, "Movies/c.mp4", 1024);
        put(phone, "Music/song.mp3", 4096);
        put(phone, "Download/game.apk", 5120);
        put(phone, "Pictures/photo.jpg", 7168);
        phone.open("com.solroto.clean.ui.main.activity.FileHomeActivity");
        // Waits on the APK size; the other kinds are then asserted from that same snapshot.
        String hub = waitFor(phone, "tv_apk_size \"5.0KB\"", null);
        assertTrue(hub, hub.contains("#tv_image_size \"7.0KB\""));
        assertTrue(hub, hub.contains("#tv_video_size \"6.0KB\""));
        assertTrue(hub, hub.contains("#tv_music_size \"4.0KB\""));

        phone.tap("view_clean_video");
        waitFor(phone, "c.mp4", null);
        phone.tap("a.mp4");
        phone.tap("b.mp4");
        phone.tap("tv_delete");
        phone.tap("btn_del");
        // The toast marks the delete done; after it only c.mp4 is left, both on disk and in the
        // list.
        String list = waitFor(phone, "toast: 删除成功", null);
        assertFalse(a.exists() || b.exists());
        assertTrue(c.exists());
        assertTrue(list, list.contains("c.mp4") && !list.contains("a.mp4") && !list.contains("b.mp4"));
    }

    @Test
    public void aPictureDeletedInThePreviewLeavesTheSizeAndThePreview() throws Exception {
        File one = put(phone, "Pictures/one.jpg", 7168);
        put(phone, "Pictures/two.jpg", 3072);
        phone.open("com.solroto.clean.ui.main.activity.FileHomeActivity");
        // 7168 + 3072 = 10240 bytes, shown as 10.0KB.
        waitFor(phone, "tv_image_size \"10.0KB\"", null);
        phone.tap("view_imagearea");
        // Ticks and deletes whichever picture the preview opens on, so either one may go.
        phone.tap("tv_select");
        phone.tap("tv_delete");
        phone.tap("btn_del");
        waitFor(phone, "toast: 删除成功", null);
        phone.back();
        // Pictures planted together show in either order; the size is the one left's.
        waitFor(phone, "tv_image_size \"" + (one.exists() ? "7.0KB" : "3.0KB") + "\"", null);
        phone.tap("view_imagearea");
        // One picture is left, so the preview's title counts one of one.
        assertTrue(phone.screen(), phone.screen().contains("#tv_title \"1/1\""));
    }

    @Test
    public void thePackageListShowsThePlantedApksAndDeletesOne() throws Exception {
        // Each planted APK is 1024 bytes, so the hub's APK size reads 2.0KB.
        File one = apk("Download/one.apk", "com.example.one");
        File two = apk("Download/two.apk", "com.example.two");
        phone.open("com.solroto.clean.ui.main.activity.FileHomeActivity");
        waitFor(phone, "tv_apk_size \"2.0KB\"", null);
        phone.tap("view_clean_install_apk");
        phone.tap("tv_tab_uninstalled");
        // The list labels each package by its name and version name, which apk() sets to 1.0.
        waitFor(phone, "com.example.two 1.0", null);
        phone.tap("com.example.one 1.0");
        phone.tap("tv_delete");
        String list = waitFor(phone, "toast: 删除成功", null);
        assertFalse(one.exists());
        assertTrue(two.exists());
        assertTrue(list, !list.contains("com.example.one") && list.contains("com.example.two 1.0"));
    }

    @Test
    public void anEmptyFolderShowsTheEmptyList() throws Exception {
        phone.open("com.solroto.clean.ui.main.activity.FileHomeActivity");
        // No music is planted, so the size reads 0.0B and its list shows the empty text with no
        // name rows.
        waitFor(phone, "tv_music_size \"0.0B\"", null);
        phone.tap("view_clean_music");
        String list = waitFor(phone, "#tv_empty \"没有可清理的文件\"", null);
        assertFalse(list, list.contains("#tv_name"));
    }

    /** A planted APK, as the phone's package parser reads it. */
    private File apk(String path, String packageName) throws Exception {
        // The file holds only 1 KiB of zeros; registering this PackageInfo for its path makes the
        // shadow package manager's archive parse return the package name and version 1.0.
        File file = put(phone, path, 1024);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setPackageArchiveInfo(file.getPath(), info);
        return file;
    }
}
