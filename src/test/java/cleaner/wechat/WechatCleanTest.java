/*
 * Opens the WeChat clean home from the pro grid's WeChat cell, over files planted by Plant.wechat,
 * planted by the test itself, or none at all. The tests check each group's size row and the totals
 * the home stores in the key_caches_files preferences. They also check what the lists delete and
 * what the one-tap clean deletes. Each test opens the main screen and calls openHome, which waits
 * until the clean button is enabled, so sizes are read only after that.
 */
package cleaner.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static cleaner.wechat.Plant.ACCOUNT;
import static cleaner.wechat.Plant.wx;

import android.content.Context;

import com.solroto.clean.tool.wechat.activity.WechatClean2ResultActivity;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.magnifier.module.pro.MagnifierProFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;
import support.MainScreen;

/**
 * The pro grid's WeChat key (ContextHandler's "wechat_clean") opens the WeChat clean home over
 * WeChat's folders as a phone holds them.
 */
@RunWith(RobolectricTestRunner.class)
public class WechatCleanTest {

    static final String HOME = "com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity";

    private Phone phone;

    @Test
    public void theHomeShowsTheSizeOfEachGroup() throws Exception {
        phone = MainScreen.open();
        Plant.wechat(phone);
        openHome();
        String screen = phone.screen();
        assertTrue(screen, screen.contains("#tv_chat_img_size \"2.9KB\""));    // th_ thumb + today's image: 3000
        assertTrue(screen, screen.contains("#tv_camera_img_size \"3.5KB\""));  // every WeiXin image: 3600
        assertTrue(screen, screen.contains("#tv_save_img_size \"2.4KB\""));    // mmexport*: 2500
        assertTrue(screen, screen.contains("#tv_chat_video_size \"7.3KB\""));  // a chat's videos and cover: 7500
        assertTrue(screen, screen.contains("#tv_camera_video_size \"4.9KB\"")); // wx_camera*.mp4: 5000
        assertTrue(screen, screen.contains("#tv_save_video_size \"20.5KB\""));  // other .mp4: 21000
        assertTrue(screen, screen.contains("#tv_voice_size \"700.0B\""));
        assertTrue(screen, screen.contains("#tv_file_size \"600.0B\""));
        assertTrue(screen, screen.contains("#tv_junk_size \"1.7KB\""));         // Cache and sns: 1700
        // The image and video totals are stored as they are shown
        assertEquals(9100L, prefs().getLong("wx_cache_size_img", 0));
        // 7500 chat + 5000 camera + 21000 saved videos = 33500.
        assertEquals(33500L, prefs().getLong("wx_cache_size_video", 0));
    }

    @Test
    public void whatAListDeletesNoLongerCountsOnTheHome() throws Exception {
        phone = MainScreen.open();
        Plant.wechat(phone);
        openHome();
        phone.tap("ll_save_video");
        // The saved videos are saved1, saved2 and saved3: 6000 + 7000 + 8000 = 21000.
        Plant.waitFor(phone, "微信保存的视频 21.00 kB");
        phone.tap("saved2.mp4");
        phone.tap("saved3.mp4");
        phone.tap("tv_delete");
        // Deleting saved2 and saved3 leaves saved1's 6000 bytes.
        Plant.waitFor(phone, "微信保存的视频 6.00 kB");
        phone.back();
        // 6000 / 1024 = 5.86, shown as 5.9KB, and the stored video total drops by the 15000
        // deleted.
        Plant.waitFor(phone, "#tv_save_video_size \"5.9KB\"");
        assertEquals(33500L - 15000L, prefs().getLong("wx_cache_size_video", 0));
    }

    @Test
    public void theChatPictureListShowsTheAccountFoldersPicturesTheHomeCounts() throws Exception {
        phone = MainScreen.open();
        Plant.wechat(phone);
        openHome();
        assertTrue(phone.screen(), phone.screen().contains("#tv_chat_img_size \"2.9KB\""));
        phone.tap("ll_chat_img");
        Plant.waitFor(phone, "b.jpg");
        // The account folder's image2 pictures (3000 bytes), not the saved or camera ones
        String screen = phone.screen();
        // The thumbnail planted as th_a is listed as th_a.jpg.
        assertTrue(screen, screen.contains("th_a.jpg") && screen.contains("1.00 kB") && screen.contains("2.00 kB"));
        // v1.jpg, the video's cover, counts with the chat videos, not the chat pictures.
        assertFalse(screen, screen.contains("mmexport1.jpg") || screen.contains("wx_camera_1.jpg") || screen.contains("v1.jpg"));
    }

    @Test
    public void theCleanDeletesTheJunkAndNothingElse() throws Exception {
        phone = MainScreen.open();
        Plant.wechat(phone);
        openHome();
        // The clean deletes only the Cache and sns junk, 900 + 800 = 1700 bytes, which is the 1.7
        // on the result screen. It also stores a clean time in we_clean_time.
        phone.tap("tv_clean");
        for (int i = 0; i < 40 && !(phone.top() instanceof WechatClean2ResultActivity); i++) {
            phone.waitMs(100);
        }
        assertTrue(phone.screen(), phone.top() instanceof WechatClean2ResultActivity);
        assertTrue(phone.screen(), phone.screen().contains("1.7"));
        assertFalse(wx("Cache/c1").exists());
        assertFalse(wx(ACCOUNT + "/sns/s1").exists());
        assertTrue(wx(ACCOUNT + "/voice2/x/msg.amr").exists());
        assertTrue(wx("Download/doc.pdf").exists());
        assertTrue(wx("WeiXin/saved1.mp4").exists());
        assertTrue(prefs().getLong("we_clean_time", 0) > 0);
    }

    @Test
    public void theVoiceAndFileListsShowWhatTheirRowsCountAndTheVoiceListDeletesTheTickedMessage() throws Exception {
        phone = MainScreen.open();
        // Plants its own files instead of Plant.wechat: two voice messages in different subfolders
        // (300 + 400 = 700 bytes) and one download.
        Plant.plant(phone, wx(ACCOUNT + "/voice2/x/a.amr"), 300, 0);
        Plant.plant(phone, wx(ACCOUNT + "/voice2/y/b.amr"), 400, 0);
        Plant.plant(phone, wx("Download/doc.pdf"), 600, 0);
        openHome();
        String screen = phone.screen();
        assertTrue(screen, screen.contains("#tv_voice_size \"700.0B\"") && screen.contains("#tv_file_size \"600.0B\""));
        phone.tap("ll_file");
        Plant.waitFor(phone, "doc.pdf");
        phone.back();
        phone.tap("ll_voice");
        Plant.waitFor(phone, "b.amr");
        phone.tap("a.amr");
        phone.tap("tv_delete");
        // The delete asks for confirmation, and btn_del carries it out.
        phone.tap("btn_del");
        Plant.waitFor(phone, "#tv_delete \"删除\"");
        assertFalse(phone.screen(), phone.screen().contains("a.amr"));
        assertFalse(wx(ACCOUNT + "/voice2/x/a.amr").exists());
        assertTrue(wx(ACCOUNT + "/voice2/y/b.amr").exists());
    }

    @Test
    public void withNoWechatFoldersTheHomeShowsItsEmptyState() throws Exception {
        phone = MainScreen.open();
        // With nothing planted, the home shows its empty state, and its clean button goes to the
        // finish page instead of cleaning.
        openHome();
        String screen = phone.screen();
        assertTrue(screen, screen.contains("#tv_empty \"没有发现微信垃圾\""));
        assertTrue(screen, screen.contains("#tv_clean \"完成\""));
        phone.tap("tv_clean");
        assertTrue(phone.screen(), phone.top() instanceof NewCleanFinishPlusActivity);
    }

    private void openHome() throws Exception {
        // The pro grid's WeChat cell posts its key on the app's bus
        phone.open(MagnifierProFragment.class.getName());
        phone.tap("微信清理");
        assertEquals(phone.screen(), HOME, phone.top().getClass().getName());
        // Waits up to 60 × 100 ms until tv_clean is enabled. find runs on each pass and must
        // return the view, or the call on it throws.
        for (int i = 0; i < 60 && !phone.find("tv_clean").isEnabled(); i++) {
            phone.waitMs(100);
        }
    }

    /**
     * Reads the key_caches_files preferences, where the home stores its image and video totals and
     * the clean time.
     */
    private static android.content.SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("key_caches_files", Context.MODE_PRIVATE);
    }
}
