package cleaner.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.TextView;

import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.clean.CleanMainFragment;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.sunshine.ygxj.R;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import support.MainScreen;

/** The hub's short-video cleans delete the app's cache and end on the result screen's clean animation, or on the finish page under their own title. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoCleanTest {

    @Test
    public void theCleanEndsOnTheCleanAnimationWhoseDoneLeaves() throws Exception {
        Phone phone = MainScreen.open();
        File cached = openTikTokCleanOverItsCache(phone);
        phone.tap("tv_delete");
        assertTrue(phone.screen(), phone.top() instanceof WechatCleanResultActivity);
        assertFalse(cached.exists());
        // The animation's first stage showed the freed size; its second stage shows done
        assertEquals("2.93KB", ((TextView) phone.top().findViewById(R.id.tv_first_title)).getText().toString());
        Plant.waitFor(phone, "#tv_done");
        phone.tap("tv_done");
        assertFalse(phone.screen(), phone.top() instanceof WechatCleanResultActivity);
    }

    @Test
    public void anUntickedOptionStillShowsTheWholeCacheDeleted() throws Exception {
        Phone phone = MainScreen.open();
        File cached = openTikTokCleanOverItsCache(phone);
        // The pictures' share unticked: the cache is one folder, and all of it goes
        phone.tap("tv_select2");
        phone.tap("tv_delete");
        assertFalse(cached.exists());
        assertEquals("2.93KB", ((TextView) phone.top().findViewById(R.id.tv_first_title)).getText().toString());
    }

    /** 抖音 installed with 3000 bytes in its cache, and its clean opened from the hub once it has counted them. */
    private static File openTikTokCleanOverItsCache(Phone phone) throws Exception {
        phone.install("com.ss.android.ugc.aweme", "抖音");
        File cached = new File(Environment.getExternalStorageDirectory(), "Android/data/com.ss.android.ugc.aweme/cache/v1.mp4");
        Plant.plant(phone, cached, 3000, 0);
        phone.open(CleanMainFragment.class.getName());
        phone.scroll("scroll_view");
        phone.tap("抖音清理");
        Plant.waitFor(phone, "#tv_delete \"清理 2.9KB\"");
        return cached;
    }

    @Test
    public void nothingFoundFinishesUnderTheToolsOwnTitle() throws Exception {
        Phone phone = MainScreen.open();
        phone.install("com.smile.gifmaker", "快手");
        phone.open(CleanMainFragment.class.getName());
        phone.scroll("scroll_view");
        phone.tap("快手清理");
        Plant.waitFor(phone, "#tv_delete \"完成\"");
        phone.tap("tv_delete");
        assertTrue(phone.screen(), phone.top() instanceof NewCleanFinishPlusActivity);
        assertTrue(phone.screen(), phone.screen().contains("\"快手清理\""));
    }
}
