/*
 * Plants files under QQ's folders and its received-files folder, some of them with a timestamp 40
 * days old. It then opens the QQ clean home directly. The tests check the home's size rows,
 * deletions from its video and file lists, and its one-tap clean, each on screen and on disk. The
 * setup runs before each test and waits for the clean button's label, so each test starts on a
 * home that has finished counting.
 */
package cleaner.wechat;

import static cleaner.wechat.Plant.OLD;
import static cleaner.wechat.Plant.plant;
import static cleaner.wechat.Plant.qq;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.solroto.clean.tool.qq.activity.QQCleanHomeActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import support.MainScreen;

/** The QQ clean home over QQ's folders as a phone holds them (nothing in the app's tabs opens it). */
@RunWith(RobolectricTestRunner.class)
public class QQCleanTest {

    private Phone phone;

    @Before
    public void plantAndOpen() throws Exception {
        phone = MainScreen.open();
        plant(phone, qq("chatpic/chatimg/a.jpg"), 1000, 0);
        plant(phone, qq("photo/p.jpg"), 2000, OLD);
        plant(phone, qq("diskcache/d1"), 3000, 0);
        plant(phone, qq("diskcache/x/d2"), 500, OLD);
        plant(phone, qq("shortvideo/v1.mp4"), 4000, 0);
        plant(phone, qq("shortvideo/v2.mp4"), 5000, OLD);
        plant(phone, qq("shortvideo/v3.mp4"), 6000, OLD);
        // The received files sit in QQfile_recv, beside MobileQQ, and none of the home's three
        // size rows counts them: 1000 + 2000 + 3500 = 6500 for the pictures, 3500 for the junk.
        plant(phone, recv("a.doc"), 100, 0);
        plant(phone, recv("b.doc"), 200, OLD);
        plant(phone, recv("c.doc"), 300, OLD);
        // Nothing in the app's screens opens the QQ home: the driver opens it
        phone.open(QQCleanHomeActivity.class.getName());
        waitFor("#tv_clean \"一键清理");
    }

    @Test
    public void theHomeShowsItsSizesAndAListDeletesTheTwoTicked() {
        String screen = phone.screen();
        assertTrue(screen, screen.contains("#tv_img_size \"6.3KB\""));    // chatpic, photo, diskcache: 6500
        assertTrue(screen, screen.contains("#tv_video_size \"14.6KB\"")); // every .mp4: 15000
        assertTrue(screen, screen.contains("#tv_junk_size \"3.4KB\""));   // diskcache: 3500

        phone.tap("ll_video");
        // The list header uses decimal kilobytes (15000 bytes as 15.00 kB), while the home row
        // uses 1024-byte units (15000 / 1024 = 14.6KB).
        waitFor("QQ视频 15.00 kB");
        assertTrue(phone.screen(), phone.screen().contains("v1.mp4") && phone.screen().contains("v3.mp4"));
        phone.tap("v2.mp4");
        phone.tap("v3.mp4");
        phone.tap("tv_delete");
        // Ticking v2.mp4 and v3.mp4 removes 5000 + 6000 of the 15000 bytes, leaving v1's 4000.
        waitFor("QQ视频 4.00 kB");
        assertTrue(qq("shortvideo/v1.mp4").exists());
        assertFalse(qq("shortvideo/v2.mp4").exists());
        assertFalse(qq("shortvideo/v3.mp4").exists());

        phone.back();
        // The home recounts after back: 4000 / 1024 = 3.9KB.
        waitFor("#tv_video_size \"3.9KB\"");
    }

    @Test
    public void theFileListDeletesTheTwoTickedFiles() {
        phone.tap("ll_file");
        waitFor("c.doc");
        phone.tap("a.doc");
        phone.tap("c.doc");
        // The label sums the ticked files before anything is deleted: a.doc 100 + c.doc 300 = 400
        // B.
        assertTrue(phone.screen(), phone.screen().contains("#tv_delete \"删除 400 B\""));
        phone.tap("tv_delete");
        // Polls up to 40 times at 100 ms until c.doc has left the list.
        for (int i = 0; i < 40 && phone.screen().contains("c.doc"); i++) {
            phone.waitMs(100);
        }
        assertFalse(phone.screen(), phone.screen().contains("c.doc"));
        assertFalse(recv("a.doc").exists());
        assertTrue(recv("b.doc").exists());
        assertFalse(recv("c.doc").exists());
    }

    @Test
    public void theCleanDeletesTheCacheAndNothingElse() {
        // The one-tap clean ends on WechatCleanResultActivity under QQ's title. Only the diskcache
        // files are deleted, at either folder depth, while pictures and videos stay.
        phone.tap("tv_clean");
        for (int i = 0; i < 40 && !(phone.top() instanceof WechatCleanResultActivity); i++) {
            phone.waitMs(100);
        }
        assertTrue(phone.screen(), phone.screen().contains("#tv_result_title \"QQ清理\""));
        assertFalse(qq("diskcache/d1").exists());
        assertFalse(qq("diskcache/x/d2").exists());
        assertTrue(qq("chatpic/chatimg/a.jpg").exists());
        assertTrue(qq("shortvideo/v1.mp4").exists());
    }

    /**
     * Received files are built here, because Plant.qq only builds paths under MobileQQ.
     */
    private static File recv(String name) {
        return new File(Environment.getExternalStorageDirectory(), "tencent/QQfile_recv/" + name);
    }

    private void waitFor(String text) {
        Plant.waitFor(phone, text);
    }
}
