/*
 * Runs the cleaner's image and video list screens over files that Plant.wechat writes into
 * external storage before each test. Each test opens a list fragment through the Phone helper and
 * waits until the list's heading shows the expected total size. It then ticks rows and taps the
 * delete or copy control, and checks the files on disk. One test swaps RxJava's io scheduler for a
 * TestScheduler so a delete runs only after its screen has been left, and it resets the plugins in
 * a finally block so no later test inherits them.
 */
package cleaner.wechat;

import static cleaner.wechat.Plant.waitFor;
import static cleaner.wechat.Plant.wx;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;
import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;
import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;
import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import phone.Phone;
import support.MainScreen;

/** The WeChat image and video lists over WeChat's folders as a phone holds them. */
@RunWith(RobolectricTestRunner.class)
public class WechatListsTest {

    /**
     * Set anew by plantAndStart before every test, so files deleted in one test are planted again
     * for the next.
     */
    private Phone phone;

    @Before
    public void plantAndStart() throws Exception {
        // The main screen opens first and the folders are filled after it; each test then opens
        // its list from that state.
        phone = MainScreen.open();
        Plant.wechat(phone);
    }

    @Test
    public void eachListShowsItsOwnFiles() throws Exception {
        // Fragments are opened by class name, so a renamed fragment class breaks these tests at
        // compile time, not at run time.
        phone.open(WXVideoChatFragment.class.getName());
        // A chat's videos of each age and the cover beside them
        waitFor(phone, "微信聊天视频 7.50 kB");
        // One row a file: its name and size have room beside the icon
        assertTrue(phone.find("v1.mp4").getWidth() > 0 && phone.find("3.00 kB").getWidth() > 0);
        // phone.screen() is both the text searched and the failure message, so a failed check
        // prints everything that was on screen.
        assertTrue(phone.screen(), phone.screen().contains("v1.mp4") && phone.screen().contains("v2.mp4") && phone.screen().contains("v1.jpg"));
        phone.back();
        phone.open(WXVideoCameraFragment.class.getName());
        waitFor(phone, "微信拍摄的视频 5.00 kB");
        assertTrue(phone.screen(), phone.screen().contains("wx_camera_2.mp4"));
        phone.back();
        phone.open(WXImgSaveListFragment.class.getName());
        // The saved images of today and of long ago, not the camera's
        waitFor(phone, "微信保存的图片 2.50 kB");
        assertTrue(phone.screen(), phone.screen().contains("mmexport1.jpg") && phone.screen().contains("mmexport2.png"));
        // The camera's image lies in the planted folders but must not be counted among the saved
        // images.
        assertFalse(phone.screen(), phone.screen().contains("wx_camera_1.jpg"));
    }

    @Test
    public void deletingTwoTickedVideosRemovesJustThose() throws Exception {
        phone.open(WXVideoSaveListFragment.class.getName());
        // The heading with its total is awaited before any tap, so the rows exist when they are
        // ticked.
        waitFor(phone, "微信保存的视频 21.00 kB");
        // The camera video belongs to another list and must stay out of the saved videos.
        assertFalse(phone.screen(), phone.screen().contains("wx_camera_2.mp4"));
        phone.tap("saved2.mp4");
        phone.tap("saved3.mp4");
        phone.tap("tv_delete");
        // 21.00 kB before and 6.00 kB after, so the two ticked files came to 15.00 kB together and
        // the untouched file is 6.00 kB.
        waitFor(phone, "微信保存的视频 6.00 kB");
        assertTrue(wx("WeiXin/saved1.mp4").exists());
        assertFalse(wx("WeiXin/saved2.mp4").exists());
        assertFalse(wx("WeiXin/saved3.mp4").exists());
    }

    @Test
    public void leavingBeforeTheDeleteEndsLeavesNoCrash() throws Exception {
        phone.open(WXVideoSaveListFragment.class.getName());
        waitFor(phone, "微信保存的视频 21.00 kB");
        phone.tap("saved2.mp4");
        // The delete is held until the screen has been left; what the main thread's callback
        // throws would end the app.
        TestScheduler io = new TestScheduler();
        List<Throwable> crashes = new ArrayList<>();
        // Every lookup of the io scheduler now returns this TestScheduler, so the delete's
        // background work waits until triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // Errors that reach RxJava's global handler are collected here instead of being thrown.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            phone.tap("tv_delete");
            phone.back();
            // The held delete runs only now, after back, so its result comes back to a screen that
            // is already gone.
            io.triggerActions();
            phone.waitMs(500);
        } finally {
            // Resetting in finally keeps a failed step from leaving the test scheduler and error
            // handler in place for later tests.
            RxJavaPlugins.reset();
        }
        assertTrue(crashes.toString(), crashes.isEmpty());
        assertFalse(wx("WeiXin/saved2.mp4").exists());
    }

    @Test
    public void copyingAnImageOutWritesItToThePicturesFolder() throws Exception {
        phone.open(WXImgSaveListFragment.class.getName());
        waitFor(phone, "mmexport1.jpg");
        phone.tap("mmexport1.jpg");
        phone.tap("tv_copy");
        // The copy is expected under the public Pictures directory with the source's own name.
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "mmexport1.jpg");
        // Toasts appear in the screen text as a line that starts with "toast: ", here followed by
        // the copy's folder.
        waitFor(phone, "toast: 已导出到 " + copy.getParent());
        // Byte-for-byte equal, and the next line checks that the source is still there, so this is
        // a copy and not a move.
        assertArrayEquals(Files.readAllBytes(wx("WeiXin/mmexport1.jpg").toPath()), Files.readAllBytes(copy.toPath()));
        assertTrue(wx("WeiXin/mmexport1.jpg").exists());
    }
}
