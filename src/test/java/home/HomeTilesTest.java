/*
 * Drives the tiles of the camera home. The first test refuses the camera prompt and stays on
 * MainActivity, then taps again, allows it and lands on OpenGlCameraActivity. The second plants a
 * red and a blue 40 by 40 picture, picks both in the collage tile and reads back the JPEG it
 * writes. The left half must be red and the right half blue.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;

import com.solroto.magic.app.ui.main.MainActivity;
import com.solroto.magic.lib.opengl.ui.OpenGlCameraActivity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import phone.Phone;
import support.MainScreen;
import support.Planted;

/** The camera home's tiles: each asks for its permissions, then opens its screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTilesTest {

    private Phone phone;

    @Before
    public void mainScreen() throws Exception {
        phone = MainScreen.open();
    }

    @Test
    public void aTileOpensItsScreenOnlyOnceItsPermissionsAreAllowed() throws Exception {
        phone.tap("camera_ai_layout");
        // Permission prompts appear in the screen text as a line naming the permission.
        assertTrue(phone.screen(), phone.screen().contains("permission dialog: android.permission.CAMERA"));
        phone.answerPermissions(false);
        // Refused, the tile leaves the main screen on top.
        assertTrue(phone.top() instanceof MainActivity);
        // The second tap asks again and is allowed this time.
        phone.tap("camera_ai_layout");
        phone.answerPermissions(true);
        assertTrue(phone.screen(), phone.top() instanceof OpenGlCameraActivity);
    }

    @Test
    public void theCollageTileJoinsThePickedPhotosIntoOneImage() throws Exception {
        for (String name : new String[] {"red.png", "blue.png"}) {
            Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(name.startsWith("red") ? Color.RED : Color.BLUE);
            // Planted through Planted.picture, so the photo picker can list them.
            Planted.picture(phone, bitmap, "Pictures/" + name);
        }
        phone.tap("camera_good_play_layout");
        phone.answerPermissions(true);
        // Red is picked first and is expected on the left.
        phone.tap("red.png");
        phone.tap("blue.png");
        phone.tap("完成");
        File root = Environment.getExternalStorageDirectory();
        File[] made = null;
        // At most 10 s of polling for a root file whose name starts with AlbumBuilder and ends in
        // .jpg.
        for (int i = 0; i < 40 && (made == null || made.length == 0); i++) {
            phone.waitMs(250);
            made = root.listFiles((dir, name) -> name.startsWith("AlbumBuilder") && name.endsWith(".jpg"));
        }
        assertEquals(1, made.length);
        Bitmap collage = BitmapFactory.decodeFile(made[0].getPath());
        // Two photos side by side in one row: red on the left, blue on the right.
        assertEquals(2 * collage.getHeight(), collage.getWidth());
        int left = collage.getPixel(collage.getWidth() / 4, collage.getHeight() / 2);
        int right = collage.getPixel(collage.getWidth() * 3 / 4, collage.getHeight() / 2);
        // Loose bounds instead of exact colours, since JPEG is lossy and shifts pixel values.
        assertTrue(Color.red(left) > 200 && Color.blue(left) < 60);
        assertTrue(Color.blue(right) > 200 && Color.red(right) < 60);
    }
}
