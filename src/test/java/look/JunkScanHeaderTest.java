/*
 * Robolectric tests of the junk-scan screen's header. Before each test, the main screen is opened,
 * twenty 1000-byte log files are planted under Android/data in shared storage, and the wrapper#2
 * element is tapped. Each test then starts the scan from its tile and reads the header's progress
 * text and total text. One test runs a full scan five times in a row. The other holds the scan's
 * io work behind a latch, lets it finish, and only then taps stop, so the scan's posts reach the
 * screen after the stop. After each test, RxJava's hooks are reset.
 */
package look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TextView;

import com.solroto.magic.app.ui.main.MainActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import support.MainScreen;

/** The junk scan's header ends on its end state, whatever the scan posted on its way there. */
@RunWith(RobolectricTestRunner.class)
public class JunkScanHeaderTest {

    private Phone phone;

    @Before
    public void plantLeftovers() throws Exception {
        phone = MainScreen.open();
        // Twenty folders, each holding one 1000-byte file. The total of 20 that the first test
        // expects rests on this count and size.
        File data = new File(Environment.getExternalStorageDirectory(), "Android/data");
        for (int i = 0; i < 20; i++) {
            File file = new File(data, "com.example.gone" + i + "/files/old.log");
            // mkdirs makes the package folder and its files folder in one call; opening the stream
            // would fail without them.
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[1000]);
            }
        }
        phone.tap("wrapper#2");
    }

    @After
    public void resetSchedulers() {
        // Removes the io scheduler handler that the stop test installs, so later tests get
        // RxJava's default schedulers again.
        RxJavaPlugins.reset();
    }

    @Test
    public void aFinishedScanEndsWithDoneAndTheTickedTotalEveryTime() {
        // Five runs in a row catch a header that only sometimes ends on a late progress post
        // instead of its end state.
        for (int run = 0; run < 5; run++) {
            phone.tap("groupTrashClean");
            // Polls up to 40 times, 250 ms apart (ten seconds in all), for the label that shows
            // when the scan is over. It then waits 500 ms more, so posts queued behind that label
            // also land.
            for (int i = 0; i < 40 && phone.find("立即清理") == null; i++) {
                phone.waitMs(250);
            }
            phone.waitMs(500);
            assertEquals(phone.screen(), "扫描完成", text("tv_scanning_progress_file"));
            assertEquals(phone.screen(), "20", text("tv_junk_total"));
            // Back must return to MainActivity, so the next run taps the tile from the same place.
            phone.back();
            assertTrue(phone.screen(), phone.top() instanceof MainActivity);
        }
    }

    @Test
    public void aScanStoppedWhileItsPathsAndSizesAreOnTheirWayShowsTheStoppedStateAndNoTotal() throws Exception {
        // The scan runs whole while the screen is busy, so what it posted waits behind the stop tap.
        CountDownLatch go = new CountDownLatch(1);
        List<Thread> scans = new ArrayList<>();
        // Each task given to the io scheduler runs on a new thread that waits on the latch, so no
        // scan work starts before the tile tap returns. Each thread is kept so it can be joined.
        RxJavaPlugins.setIoSchedulerHandler(io -> Schedulers.from(task -> {
            Thread thread = new Thread(() -> {
                try {
                    go.await();
                } catch (InterruptedException e) {
                    return;
                }
                task.run();
            });
            scans.add(thread);
            thread.start();
        }));
        phone.tap("groupTrashClean");
        // Releasing the latch only after the tap lets the queued scan run. Joining each thread,
        // for up to ten seconds, means the scan has ended while its main-thread posts still wait.
        go.countDown();
        // Iterates over a copy, so a thread added while the loop joins does not disturb it; such a
        // late thread is not joined.
        for (Thread scan : new ArrayList<>(scans)) {
            scan.join(10000);
        }
        phone.tap("停止扫描");
        phone.waitMs(500);
        assertEquals(phone.screen(), "扫描已停止", text("tv_scanning_progress_file"));
        // Nothing is listed yet, so nothing is ticked.
        assertEquals(phone.screen(), "0", text("tv_junk_total"));
    }

    private String text(String id) {
        // Throws ClassCastException if the id names a view that is not a TextView, and
        // NullPointerException if no view is found.
        return ((TextView) phone.find(id)).getText().toString();
    }
}
