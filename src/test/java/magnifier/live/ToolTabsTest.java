/*
 * Robolectric tests, in native graphics mode, of three magnifier fragments. open() shows each one
 * on a screen of its own after the main screen has started. The tests tap tiles by their shown
 * labels. They then check which activity is on top, whether the torch is on, and, where a tool
 * needs it, a toast, the media player's state, the camera provider's bindings or drawn pixels. The
 * live tab covers the torch, mirror, SOS and picture-lens tiles. The pro grid and the V2 home are
 * walked key by key, each returning to the grid or home before the next tap.
 */
package magnifier.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;

import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.main.activity.NetWorkActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.viruskill.VirusKillActivity;
import com.solroto.magnifier.module.camera.CameraActivity;
import com.solroto.magnifier.module.camera.MirrorActivity;
import com.solroto.magnifier.module.live.MagnifierLiveFragment;
import com.solroto.magnifier.module.main.MagnifierMainV2Fragment;
import com.solroto.magnifier.module.photo.ScalePicV2Activity;
import com.solroto.magnifier.module.photo.ScalePictureActivity;
import com.solroto.magnifier.module.pro.MagnifierProFragment;
import com.solroto.magnifier.module.sos.SosActivity;
import com.xiaofan.privacy.ui.PrivacySettingsActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import phone.Phone;
import support.MainScreen;
import support.Planted;

/** The magnifier's tool tabs that the tab list leaves out: the live tab, the pro grid and the V2 home. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolTabsTest {

    /** The app started as a person starts it, then the tab shown on a screen of its own. */
    private Phone open(Class<? extends Fragment> tab) throws Exception {
        Phone phone = MainScreen.open();
        // Passes the fragment's fully qualified class name, taken from the class literal.
        phone.open(tab.getName());
        return phone;
    }

    @Test
    public void theLiveTabsTorchAndMirrorTilesWork() throws Exception {
        Phone phone = open(MagnifierLiveFragment.class);
        phone.tap("手电筒");
        assertTrue(phone.torchOn());
        phone.tap("手电筒");
        assertFalse(phone.torchOn());
        // Gets the process-wide camera provider and unbinds everything first. A non-empty bound
        // list afterwards can then only come from the mirror screen.
        ProcessCameraProvider cameras = ProcessCameraProvider.getInstance(phone.top()).get();
        cameras.unbindAll();
        phone.tap("镜子");
        assertTrue(phone.screen(), phone.top() instanceof MirrorActivity);
        phone.answerPermissions(true);
        // The mirror binds its preview to the camera once allowed.
        Field bound = ProcessCameraProvider.class.getDeclaredField("bound");
        bound.setAccessible(true);
        assertFalse(((List<?>) bound.get(cameras)).isEmpty());
    }

    @Test
    public void aDeniedCameraKeepsTheMirrorOpenAndSaysWhy() throws Exception {
        Phone phone = open(MagnifierLiveFragment.class);
        phone.tap("镜子");
        phone.answerPermissions(false);
        assertTrue(phone.top() instanceof MirrorActivity);
        // The mirror stays on top after the denial, and the latest toast is the permission
        // message.
        assertEquals("为保障功能正常运行,请允许相关权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sosStrobesTheTorchAndSoundsUntilClosed() throws Exception {
        // Every media source gets a 3000 ms duration and no preparation delay, so the SOS sound
        // can be prepared and played at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer created from here on; the SOS screen must create exactly one.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        Phone phone = open(MagnifierLiveFragment.class);
        phone.tap("求救");
        assertTrue(phone.screen(), phone.top() instanceof SosActivity);
        // The variant's black title bar: white words on its colour.
        assertEquals(Color.WHITE, ((TextView) phone.find("title")).getCurrentTextColor());
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        boolean on = false;
        boolean off = false;
        // Samples the torch eight times, 100 ms apart. Within those 800 ms a strobe must be seen
        // both on and off.
        for (int i = 0; i < 8; i++) {
            phone.waitMs(100);
            on |= phone.torchOn();
            off |= !phone.torchOn();
        }
        assertTrue(on && off);
        phone.tap("关闭");
        assertFalse(phone.top() instanceof SosActivity);
        // END is the MediaPlayer state after release(), so closing must have released the sound.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        // Waits a second so a strobe step still pending after closing has run before the torch
        // must be off.
        phone.waitMs(1000);
        assertFalse(phone.torchOn());
    }

    @Test
    public void thePictureLensShowsAPickedPictureAndZoomsIt() throws Exception {
        Phone phone = open(MagnifierLiveFragment.class);
        phone.tap("图片放大");
        Activity lensScreen = phone.top();
        assertTrue(phone.screen(), lensScreen instanceof ScalePicV2Activity);
        phone.tap("ivPick");
        // The gallery is another app: it answers the pick with a white picture whose middle tenth is red.
        assertTrue(phone.screen().contains("outside the app: Intent { act=android.intent.action.PICK"));
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.WHITE);
        Canvas red = new Canvas(picture);
        // The clip limits drawColor to the square from 90 to 110 on each axis: 20 px, a tenth of
        // the 200-px side, centred in the picture.
        red.clipRect(90, 90, 110, 110);
        red.drawColor(Color.RED);
        // The picture is first written into shared storage at this path; phone.pick is then given
        // the same path as the pick's answer.
        Planted.picture(phone, picture, "Pictures/pick.png");
        phone.pick("Pictures/pick.png");
        assertNotNull(((ImageView) phone.find("ivPicture")).getDrawable());
        View lens = phone.find("magnifierView");
        assertNotNull(phone.screen(), lens);
        // Near the lens's top edge: unzoomed it shows the white beside the red middle; ten times
        // zoomed, the red middle fills it.
        View bar = phone.find("seekBarScale");
        // Both swipes run along the bar's middle row. From its centre to x 0 sets the least scale;
        // from its centre to its full width sets the most.
        float y = bar.getHeight() / 2f;
        phone.swipe("seekBarScale", bar.getWidth() / 2f, y, 0, y);
        // Unzoomed, the lens's sample point falls outside the 20-px red square, so it reads white.
        // At ten times zoom, that square covers the same point.
        assertEquals(Color.WHITE, pixelNearTop(lens));
        phone.swipe("seekBarScale", bar.getWidth() / 2f, y, bar.getWidth(), y);
        assertEquals(Color.RED, pixelNearTop(lens));
        phone.tap("back");
        assertFalse(phone.top() instanceof ScalePicV2Activity);
    }

    /**
     * Draws the lens into a bitmap of its own size and reads the pixel at half its width and a
     * tenth of its height. The lens must be laid out, because createBitmap throws on a zero width
     * or height.
     */
    private static int pixelNearTop(View lens) {
        Bitmap shown = Bitmap.createBitmap(lens.getWidth(), lens.getHeight(), Bitmap.Config.ARGB_8888);
        lens.draw(new Canvas(shown));
        return shown.getPixel(lens.getWidth() / 2, lens.getHeight() / 10);
    }

    @Test
    public void theProGridsKeysOpenTheirScreens() throws Exception {
        Phone phone = open(MagnifierProFragment.class);
        // LinkedHashMap keeps the keys in tap order. Two labels map to NowCleanActivity, which a
        // map keyed by label allows.
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        screens.put("图片放大", ScalePictureActivity.class);
        screens.put("超级加速", PhoneCleanActivity.class);
        screens.put("深度清理", NowCleanActivity.class);
        screens.put("病毒查杀", VirusKillActivity.class);
        screens.put("极速降温", PhoneCoolingActivity.class);
        screens.put("超强省电", PhoneSuperPowerActivity.class);
        screens.put("网络加速", NetWorkActivity.class);
        screens.put("垃圾清理", NowCleanActivity.class);
        screens.put("微信清理", WechatCleanHomeActivity.class);
        for (Map.Entry<String, Class<?>> key : screens.entrySet()) {
            phone.tap(key.getKey());
            // isInstance accepts the expected class or a subclass. The failure message names the
            // key and dumps the screen.
            assertTrue(key.getKey() + "\n" + phone.screen(), key.getValue().isInstance(phone.top()));
            // Presses back as many times as the key's screens need until the grid rvProMenu is
            // shown again, so the next key is tapped from the grid.
            while (phone.find("rvProMenu") == null) {
                phone.back();
            }
        }
        phone.tap("手电筒");
        assertTrue(phone.torchOn());
        phone.tap("手电筒");
        assertFalse(phone.torchOn());
    }

    @Test
    public void theV2TabsTilesOpenTheirScreens() throws Exception {
        Phone phone = open(MagnifierMainV2Fragment.class);
        // The privacy settings' own back button leaves them.
        phone.tap("我的");
        assertTrue(phone.screen(), phone.top() instanceof PrivacySettingsActivity);
        phone.tap("iv_back");
        assertFalse(phone.screen(), phone.top() instanceof PrivacySettingsActivity);
        Map<String, Class<?>> screens = new LinkedHashMap<>();
        // Each tile gets one back afterwards, so each must open a single screen that one back
        // leaves.
        screens.put("放大镜", CameraActivity.class);
        screens.put("图片放大", ScalePicV2Activity.class);
        for (Map.Entry<String, Class<?>> key : screens.entrySet()) {
            phone.tap(key.getKey());
            assertTrue(key.getKey() + "\n" + phone.screen(), key.getValue().isInstance(phone.top()));
            phone.back();
        }
        phone.tap("手电筒");
        assertTrue(phone.torchOn());
        phone.tap("手电筒");
        assertFalse(phone.torchOn());
    }
}
