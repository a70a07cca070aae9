/*
 * Plants two junk files under external storage's Android/data before each test and then opens the
 * trash tile to wait for the scan. One file sits under a package the phone does not have, the
 * other in the cache folder of a package installed through Robolectric's package manager shadow.
 * Each test reads the result screen and may untick a group. It then cleans through clean() and
 * checks the freed size on the finish page and which files are left on disk.
 */
package cleaner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Environment;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;
import support.MainScreen;

/** The magnifier tab's trash tile scans for junk, cleans the ticked items and shows what was freed. */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    private Phone phone;
    private File leftover;
    private File cache;

    @Before
    public void junkAndScan() throws Exception {
        phone = MainScreen.open();
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.installed";
        // Only this package is installed, so its folder counts as cache and com.example.gone's as
        // a leftover.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
        leftover = junk(new File(data, "com.example.gone/files/old.log"), 3000);
        // The sizes differ, 3000 and 2000 bytes, so each group's size text and their 5.0 sum can
        // be told apart on screen.
        cache = junk(new File(data, "com.example.installed/cache/img.tmp"), 2000);

        phone.tap("wrapper#2");
        phone.tap("groupTrashClean");
        // Polls up to 40 times at 250 ms, about ten seconds, for the clean button's text; nothing
        // fails here if it never shows, the tests' own assertions do.
        for (int i = 0; i < 40 && !phone.screen().contains("立即清理"); i++) {
            phone.waitMs(250);
        }
    }

    @Test
    public void theScanFindsLeftoversAndCachesAndTheCleanDeletesThem() throws Exception {
        String screen = phone.screen();
        // Each group with its size: the leftover folder of an app that is gone, an installed app's cache.
        assertTrue(screen, screen.matches("(?s).*\"卸载残留\"\\s+\\S+ #tv_size \"3.0 kB\".*"));
        assertTrue(screen, screen.matches("(?s).*\"缓存垃圾\"\\s+\\S+ #tv_size \"2.0 kB\".*"));
        assertTrue(screen, screen.contains("#tv_junk_total \"5.0\""));

        clean();
        assertTrue(phone.screen(), phone.screen().contains("#tv_num \"5.0kB\""));
        // The gone app's folder goes whole.
        assertFalse(leftover.getParentFile().getParentFile().exists());
        assertFalse(cache.exists());
    }

    @Test
    public void anUntickedGroupIsLeftAndNotCounted() throws Exception {
        // The caches' group box, after the leftovers' group and its one item.
        phone.tap("check_box#3");
        // With the caches' group unticked, the total falls from 5.0 to 3.0, the leftover's 3000
        // bytes alone.
        assertTrue(phone.screen(), phone.screen().contains("#tv_junk_total \"3.0\""));
        clean();
        assertTrue(phone.screen(), phone.screen().contains("#tv_num \"3.0kB\""));
        assertFalse(leftover.exists());
        assertTrue(cache.exists());
    }

    @Test
    public void anUntickedLeftoverKeepsItsFolder() throws Exception {
        // The leftovers' group box, the first.
        phone.tap("check_box#1");
        clean();
        assertTrue(leftover.exists());
        assertFalse(cache.exists());
    }

    private void clean() {
        phone.tap("立即清理");
        // Same ten-second poll, ended by the finish activity reaching the top; the assertion after
        // it fails the test if it never does.
        for (int i = 0; i < 40 && !(phone.top() instanceof NewCleanFinishPlusActivity); i++) {
            phone.waitMs(250);
        }
        assertTrue(phone.screen(), phone.top() instanceof NewCleanFinishPlusActivity);
    }

    /**
     * Makes the parent folders first, then writes size zero bytes, so the file's length is exactly
     * size.
     */
    private static File junk(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }
}
