/*
 * Robolectric tests, in native graphics mode, of the magnifier tab's tools. Each test starts from
 * the main screen after tapping wrapper#2. The camera tests go through openCameraAndShoot, which
 * taps the zoom tile, answers the permission request, checks that CameraActivity is on top and
 * presses capture. photos() then lists the saved pictures, sorted, so a test can count them,
 * decode them and see which one was deleted. Other tests cover the zoom bar, the viewer's
 * thumbnails and delete button, a picture planted into the folder, and the flashlight tile.
 */
package magnifier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.solroto.magnifier.module.camera.CameraActivity;
import com.solroto.magnifier.module.photo.ScalePictureActivity;
import com.solroto.widget.MyProgressBar;
import com.sunshine.ygxj.R;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import phone.Phone;
import support.MainScreen;
import support.Planted;

/** The magnifier tab's zoom camera, photo viewer and flashlight. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagnifierToolsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private Phone phone;

    @Before
    public void magnifierTab() throws Exception {
        phone = MainScreen.open();
        phone.tap("wrapper#2");
    }

    /** The zoom camera's photos: the app-named folder in the first external media directory, else the app's files. */
    private File[] photos() {
        File[] media = app.getExternalMediaDirs();
        // getExternalMediaDirs may return an empty array, in which case the app's files dir is
        // used. The folder is named by the app_name string resource.
        File folder = media.length > 0 ? new File(media[0], app.getString(R.string.app_name)) : app.getFilesDir();
        // listFiles returns null when the folder does not exist yet, as before the first photo;
        // the next line turns that into an empty array.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(".jpg"));
        files = files == null ? new File[0] : files;
        // Sorting by path orders files by name. The delete test takes shot[0] to be the first
        // photo taken, which holds only if the names sort in capture order.
        Arrays.sort(files);
        return files;
    }

    private void openCameraAndShoot(int shots) throws Exception {
        phone.tap("groupZoom");
        phone.answerPermissions(true);
        assertTrue(phone.screen(), phone.top() instanceof CameraActivity);
        for (int i = 0; i < shots; i++) {
            phone.tap("capture");
        }
    }

    @Test
    public void theZoomCameraSavesAPhotoAndSetsTheWindowBrightness() throws Exception {
        openCameraAndShoot(1);
        File[] photos = photos();
        assertEquals(1, photos.length);
        assertTrue(photos[0].getName().endsWith(".jpg"));
        // decodeFile returns null for a file that is not a picture, so such a file fails here with
        // a NullPointerException rather than a failed assertion.
        assertTrue(BitmapFactory.decodeFile(photos[0].getPath()).getWidth() > 0);
        // System brightness 128 puts the bar at 50; one step up lights the window at 0.6.
        phone.tap("tvIncreaseBrightness");
        // 0.6 is 60 out of 100, so one brightness step moves the bar from 50 to 60. The 0.001
        // delta allows for float rounding.
        assertEquals(0.6f, phone.top().getWindow().getAttributes().screenBrightness, 0.001f);
    }

    @Test
    public void theZoomCameraSaysInAToastWhenItsPermissionIsDenied() throws Exception {
        phone.tap("groupZoom");
        phone.answerPermissions(false);
        String screen = phone.screen();
        assertTrue(screen, screen.contains("toast: 为保障功能正常运行,请允许相关权限"));
    }

    @Test
    public void theZoomBarFollowsTheCamerasZoomAcrossTheRangeAndALensSwitch() throws Exception {
        openCameraAndShoot(0);
        MyProgressBar bar = (MyProgressBar) phone.find("seekBarZoom");
        phone.tap("tvIncreaseZoom");
        phone.tap("tvIncreaseZoom");
        // Two steps from zero give 20, so each zoom step moves the bar by 10.
        assertEquals(20, bar.getProgress());
        // Below the range the camera stays at its least zoom, and the bar comes back to 0.
        for (int i = 0; i < 3; i++) {
            phone.tap("tvDecreaseZoom");
        }
        assertEquals(0, bar.getProgress());
        // One step up before switching lenses, so the bar's return to 0 after the switch is a real
        // reset.
        phone.tap("tvIncreaseZoom");
        // The other lens starts unzoomed.
        phone.tap("switchCamera");
        assertEquals(0, bar.getProgress());
    }

    @Test
    public void theViewerDeletesThePhotoPickedFromTheThumbnails() throws Exception {
        openCameraAndShoot(2);
        File[] shot = photos();
        assertEquals(2, shot.length);
        phone.back();
        phone.tap("groupPicScale");
        // Gives the viewer a second to load its thumbnails before checking which screen is on top.
        phone.waitMs(1000);
        assertTrue(phone.screen(), phone.top() instanceof ScalePictureActivity);
        // Newest first: the second thumbnail is the first photo taken; the picked one is outlined.
        phone.tap("ivThumbnail#2");
        View picked = phone.find("ivThumbnail#2");
        Bitmap cell = Bitmap.createBitmap(picked.getWidth(), picked.getHeight(), Bitmap.Config.ARGB_8888);
        picked.draw(new Canvas(cell));
        // The pixel 1 px in from the cell's left edge, at half its height, must be exactly the
        // main_color resource.
        assertEquals(app.getColor(R.color.main_color), cell.getPixel(1, cell.getHeight() / 2));
        // A finger on delete, then on back, reaches them over the picture's container.
        phone.swipe("tvDel", 30, 15, 30, 15);
        assertFalse(shot[0].exists());
        assertTrue(shot[1].exists());
        // After the delete, only one thumbnail is left, so there is no second cell.
        assertEquals(null, phone.find("ivThumbnail#2"));
        phone.swipe("back", 10, 10, 10, 10);
        assertFalse(phone.screen(), phone.top() instanceof ScalePictureActivity);
    }

    @Test
    public void aPictureSavedIntoTheFolderIsShownByTheViewer() throws Exception {
        String root = Environment.getExternalStorageDirectory().getPath();
        String folder = new File(app.getExternalMediaDirs()[0], app.getString(R.string.app_name)).getPath();
        // Cuts the storage root and the slash after it from the folder's path, giving a path
        // relative to shared storage with planted.jpg added. The [0] index throws if the app has
        // no external media dirs, where photos() falls back instead.
        Planted.picture(phone, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), folder.substring(root.length() + 1) + "/planted.jpg");
        phone.tap("groupPicScale");
        phone.waitMs(1000);
        // Exactly one thumbnail: the first cell exists and the second does not.
        assertTrue(phone.screen(), phone.find("ivThumbnail#1") != null && phone.find("ivThumbnail#2") == null);
    }

    @Test
    public void theFlashlightTileTogglesTheTorch() throws Exception {
        phone.tap("groupFlashlight");
        assertTrue(phone.screen().contains("torch: on"));
        phone.tap("groupFlashlight");
        assertFalse(phone.screen().contains("torch: on"));
    }
}
