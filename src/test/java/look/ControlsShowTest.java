/*
 * Checks that controls on several screens show and that none lies over another. leaves() gathers
 * the shown views without children, leaving out PreviewView. noneOverAnother() asserts that each
 * of them has a non-empty rectangle on screen and that no two rectangles meet. showsOnTheFrame()
 * draws the whole window into a bitmap and looks for a control pixel whose brightness differs
 * strongly from a sample of the frame. The pixel checks run in NATIVE graphics mode, so drawing
 * gives real pixels.
 */
package look;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.magic.lib.video.RecordVideoActivity;
import com.solroto.magnifier.module.camera.CameraActivity;
import com.solroto.magnifier.module.live.MagnifierLiveFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.recommend.RecommendProvider;
import phone.Phone;
import support.MainScreen;

/** The screens' placeholder art: each view shows, none over another, and a control's states look apart. */
@RunWith(RobolectricTestRunner.class)
public class ControlsShowTest {

    private Phone phone;

    @Before
    public void mainScreen() throws Exception {
        // The static instance is cleared before the main screen opens, so no test inherits one
        // from an earlier test.
        RecommendProvider.instance = null;
        phone = MainScreen.open();
    }

    @Test
    public void theMagnifierTabShowsSixTilesEachAShapeWithItsWord() {
        phone.tap("wrapper#2");
        // Each row pairs a tile's visible word with the id of the group that should hold it.
        String[][] tiles = {{"放大镜", "groupZoom"}, {"图片放大", "groupPicScale"}, {"手电筒", "groupFlashlight"},
                {"垃圾清理", "groupTrashClean"}, {"病毒查杀", "groupKillVirus"}, {"我的", "groupPersonal"}};
        Set<Integer> colours = new HashSet<>();
        for (String[] tile : tiles) {
            TextView word = (TextView) phone.find(tile[0]);
            assertNotNull(phone.screen(), word);
            // The word must be a direct child of its own group.
            assertEquals(phone.find(tile[1]), word.getParent());
            // Index 1 of the compound drawables is the top one, above the text; it must be a
            // GradientDrawable, and its colour is collected.
            colours.add(((GradientDrawable) word.getCompoundDrawables()[1]).getColor().getDefaultColor());
        }
        // Six different colours: no two tiles share a shape colour.
        assertEquals(6, colours.size());
        List<View> groups = new ArrayList<>();
        for (String[] tile : tiles) {
            groups.add(phone.find(tile[1]));
        }
        noneOverAnother(groups);
    }

    @Test
    public void theZoomCameraShowsItsControlsAndTheTorchOnAndOffApart() throws Exception {
        phone.tap("wrapper#2");
        phone.tap("放大镜");
        phone.answerPermissions(true);
        assertTrue(phone.screen(), phone.top() instanceof CameraActivity);
        View preview = phone.find("viewFinder");
        // The preview spans the full window width.
        assertEquals(preview.getRootView().getWidth(), preview.getWidth());
        noneOverAnother(leaves(preview.getRootView(), new ArrayList<>()));

        TextView torch = (TextView) phone.find("torch");
        // The off state is saved as background colour and text colour for later comparison.
        int[] off = {colourOf(torch), torch.getCurrentTextColor()};
        phone.tap("torch");
        assertTrue(torch.isSelected());
        assertNotEquals(off[0], colourOf(torch));
        assertNotEquals(off[1], torch.getCurrentTextColor());
        phone.tap("torch");
        assertFalse(torch.isSelected());
        // Only the background colour is checked on the way back to off.
        assertEquals(off[0], colourOf(torch));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theEffectVideoControlsShowOnThePreview() throws Exception {
        phone.tap("camera_blue_line_layout");
        phone.answerPermissions(true);
        assertTrue(phone.screen(), phone.top() instanceof RecordVideoActivity);
        assertTrue(showsOnTheFrame(phone.find("takeVideo")));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void withTheCameraDeniedTheZoomCamerasCaptureShowsOnThePreview() throws Exception {
        phone.tap("wrapper#2");
        phone.tap("放大镜");
        // Even with the camera refused, the zoom screen opens.
        phone.answerPermissions(false);
        assertTrue(phone.screen(), phone.top() instanceof CameraActivity);
        assertTrue(showsOnTheFrame(phone.find("capture")));
    }

    /** Some pixel of the control stands apart from the frame behind it (the window's left edge, half way down). */
    private static boolean showsOnTheFrame(View control) {
        Bitmap window = Bitmap.createBitmap(control.getRootView().getWidth(), control.getRootView().getHeight(), Bitmap.Config.ARGB_8888);
        control.getRootView().draw(new Canvas(window));
        int[] at = new int[2];
        control.getLocationInWindow(at);
        // The frame is sampled at x 1, half way down the window.
        int frame = window.getPixel(1, window.getHeight() / 2);
        boolean shows = false;
        for (int x = at[0]; x < at[0] + control.getWidth(); x++) {
            for (int y = at[1]; y < at[1] + control.getHeight(); y++) {
                // A brightness gap above 128 on the 0 to 255 scale counts: white 255 against black
                // 0 passes, but a grey of 128 against black does not.
                shows |= Math.abs(luminance(window.getPixel(x, y)) - luminance(frame)) > 128;
            }
        }
        return shows;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePhotoViewersAndTheSosScreensBackShow() throws Exception {
        phone.tap("wrapper#2");
        phone.tap("图片放大");
        // The wait lets the photo viewer load its views before they are drawn.
        phone.waitMs(1000);
        assertTrue(showsOnTheFrame(phone.find("back")) && showsOnTheFrame(phone.find("删除")));
        phone.back();
        phone.open(MagnifierLiveFragment.class.getName());
        phone.tap("求救");
        noneOverAnother(leaves(phone.find("back").getRootView(), new ArrayList<>()));
    }

    @Test
    public void theAutomaticVirusScanAndItsResultShowNoneOverAnother() {
        PackageInfo app = new PackageInfo();
        app.packageName = "com.example.notes";
        app.applicationInfo = new ApplicationInfo();
        app.applicationInfo.packageName = app.packageName;
        // An installed package gives the automatic scan an app to list.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        // The other tools ran just now, so the clean virus scan's finish page offers the automatic scan.
        for (String key : new String[]{"save_account_detection_time", "save_pay_detection_time", "save_wifi_detection_time", "save_soft_check_time"}) {
            RuntimeEnvironment.getApplication().getSharedPreferences("key_caches_files", Context.MODE_PRIVATE)
                    .edit().putLong(key, System.currentTimeMillis()).commit();
        }
        phone.tap("wrapper#2");
        phone.tap("groupKillVirus");
        phone.waitMs(1000);
        phone.tap("btn_handle");
        phone.tap("btn_recommend");
        // At most 20 waits of 250 ms, 5 s in all, for the result heading to appear.
        for (int i = 0; i < 20 && phone.find("扫描结果") == null; i++) {
            phone.waitMs(250);
        }
        assertTrue(phone.screen(), phone.top() instanceof AutomaticVirusActivity);
        assertNotNull(phone.screen(), phone.find("自动杀毒"));
        assertNotNull(phone.screen(), phone.find("扫描结果"));
        noneOverAnother(leaves(phone.find("扫描结果").getRootView(), new ArrayList<>()));
    }

    /** Each view has a size, and no two of them overlap. */
    private static void noneOverAnother(List<View> leaves) {
        // Each pair is compared once, since j starts after i.
        for (int i = 0; i < leaves.size(); i++) {
            Rect a = onScreen(leaves.get(i));
            // A rectangle is empty when its width or height is zero.
            assertFalse(leaves.get(i).toString(), a.isEmpty());
            for (int j = i + 1; j < leaves.size(); j++) {
                // Rect.intersects is strict, so views that only share an edge, such as 0 to 100
                // and 100 to 200, do not count as overlapping.
                assertFalse(leaves.get(i) + " " + leaves.get(j), Rect.intersects(a, onScreen(leaves.get(j))));
            }
        }
    }

    /** The shown views without children. */
    private static List<View> leaves(View view, List<View> into) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return into;
        }
        // The preview is the frame the controls sit on.
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                leaves(((ViewGroup) view).getChildAt(i), into);
            }
        } else if (!view.getClass().getSimpleName().equals("PreviewView")) {
            into.add(view);
        }
        return into;
    }

    private static Rect onScreen(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        // The rectangle is in screen coordinates, the right and bottom edges being position plus
        // size.
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    private static int colourOf(View view) {
        // getCurrent picks the drawable for the view's present state, so the colour follows
        // selection; the cast requires that drawable to be a GradientDrawable.
        return ((GradientDrawable) view.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    private static int luminance(int colour) {
        // Weights 3, 6 and 1 out of 10: pure red gives 76, pure green 153 and white 255.
        return (Color.red(colour) * 3 + Color.green(colour) * 6 + Color.blue(colour)) / 10;
    }
}
