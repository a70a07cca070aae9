/*
 * Plants two files above the 10 MB threshold and one below it, then opens the big-file cleaner by
 * class name. It checks that only the large ones are listed, each under its kind. Ticking one and
 * deleting it removes it from disk and from the list, while the other stays.
 */
package cleaner.files;

import static cleaner.files.Steps.put;
import static cleaner.files.Steps.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import support.MainScreen;

/** The big-file cleaner, opened with `open` (nothing in the app opens it): files of 10 MB and more, by kind. */
@RunWith(RobolectricTestRunner.class)
public class BigFileTest {

    private Phone phone;

    @Before
    public void mainScreen() throws Exception {
        phone = MainScreen.open();
    }

    @Test
    public void onlyFilesOverTheThresholdAreListedAndATickedOneIsDeleted() throws Exception {
        // 12 << 20 is 12 MiB, 11 << 20 is 11 MiB and 9 << 20 is 9 MiB (9,437,184 bytes), so only
        // the first two lie above 10 MB whether it counts in 1000s or 1024s.
        File movie = put(phone, "Movies/movie.mp4", 12 << 20);
        File backup = put(phone, "Download/backup.zip", 11 << 20);
        put(phone, "Movies/small.mp4", 9 << 20);
        phone.open("com.solroto.clean.ui.main.activity.CleanBigFileActivity");
        String list = waitFor(phone, "backup.zip", null);
        assertTrue(list, list.contains("movie.mp4") && !list.contains("small.mp4"));
        assertTrue(list, list.contains("\"视频\"") && list.contains("\"压缩包\""));

        phone.tap("movie.mp4");
        phone.tap("tv_delete");
        phone.tap("btn_del");
        waitFor(phone, "tv_done", null);
        phone.tap("tv_done");
        // Waits until backup.zip shows and movie.mp4 no longer does.
        waitFor(phone, "backup.zip", "movie.mp4");
        assertFalse(movie.exists());
        assertTrue(backup.exists());
    }
}
