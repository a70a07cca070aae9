/*
 * Drives the photo editor opened from the main screen's hand-draw tile. editor() opens it, allows
 * its permissions and closes the brush sheet. Each test draws with Phone.swipe over the
 * PhotoEditorView, then save() taps save and polls the Pictures folder for the PNG written.
 * Colours are read back from the decoded file, which is why the class runs in NATIVE graphics
 * mode, where drawing yields real pixels. The first test also reads the insert and update that the
 * ShadowContentResolver recorded.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.provider.MediaStore;

import com.solroto.magic.lib.photo.ui.EditImageActivity;
import com.solroto.magic.lib.photoeditorlib.PhotoEditorView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import phone.Phone;
import support.MainScreen;
import support.Planted;

/** The hand-draw card's photo editor: brush strokes are drawn, saved as a picture and added to the gallery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageTest {

    @Test
    public void aBrushStrokeIsSavedIntoThePictures() throws Exception {
        Phone phone = editor();
        PhotoEditorView editor = (PhotoEditorView) phone.find("photoEditorView");
        // The stroke runs across the middle row, 20 pixels in from each side.
        int y = editor.getHeight() / 2;
        phone.swipe("photoEditorView", 20, y, editor.getWidth() - 20, y);
        Bitmap picture = save(phone);
        assertEquals(editor.getWidth(), picture.getWidth());
        // Black along the stroke, the blank page's white away from it.
        assertEquals(Color.BLACK, picture.getPixel(editor.getWidth() / 2, y));
        // Half of y is a quarter of the way down, well clear of the stroke.
        assertEquals(Color.WHITE, picture.getPixel(editor.getWidth() / 2, y / 2));
        ShadowContentResolver resolver = shadowOf(phone.top().getContentResolver());
        // The first insert goes into the primary external images collection.
        assertEquals(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), resolver.getInsertStatements().get(0).getUri());
        ContentValues row = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(Environment.DIRECTORY_PICTURES, row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("image/png", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        // The wait gives the save time to finish writing before the update is read.
        phone.waitMs(500);
        // The update clears IS_PENDING to 0 once the file is written.
        assertEquals(0, (int) resolver.getUpdateStatements().get(0).getContentValues().getAsInteger(MediaStore.MediaColumns.IS_PENDING));
    }

    @Test
    public void undoTakesTheLastStrokeOffAndTheEraserRubsOutAnother() throws Exception {
        Phone phone = editor();
        PhotoEditorView editor = (PhotoEditorView) phone.find("photoEditorView");
        int w = editor.getWidth();
        int h = editor.getHeight();
        phone.swipe("photoEditorView", 20, h / 4, w - 20, h / 4);
        // Two strokes, at a quarter and at half of the height.
        phone.swipe("photoEditorView", 20, h / 2, w - 20, h / 2);
        // Undo removes the later stroke, the one at half height.
        phone.tap("imgUndo");
        phone.tap("橡皮擦");
        // The eraser runs from x 10 to w / 2 along the first stroke's row, so w / 4 lies inside
        // the rubbed part and 3w / 4 outside it.
        phone.swipe("photoEditorView", 10, h / 4, w / 2, h / 4);
        Bitmap picture = save(phone);
        // Half height is white again after the undo.
        assertEquals(Color.WHITE, picture.getPixel(w / 2, h / 2));
        assertNotEquals(Color.BLACK, picture.getPixel(w / 4, h / 4));
        assertEquals(Color.BLACK, picture.getPixel(w * 3 / 4, h / 4));
    }

    @Test
    public void aPickedPictureIsDrawnOnTheCanvasAndSaved() throws Exception {
        Phone phone = editor();
        // A 40 by 40 picture, solid red.
        Bitmap red = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        Planted.picture(phone, red, "DCIM/red.png");
        phone.tap("imgGallery");
        phone.pick("DCIM/red.png");
        Bitmap picture = save(phone);
        // The centre of the saved picture shows the picked picture's red.
        assertEquals(Color.RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    private static Phone editor() throws Exception {
        Phone phone = MainScreen.open();
        phone.tap("camera_hand_draw_layout");
        phone.answerPermissions(true);
        // With permissions allowed, the tile's target is on top.
        assertTrue(phone.screen(), phone.top() instanceof EditImageActivity);
        // The brush sheet opens first; a tap beside it closes it.
        phone.tap("touch_outside");
        return phone;
    }

    /** Taps save and reads back the one picture written. */
    private static Bitmap save(Phone phone) {
        phone.tap("imgSave");
        File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        File[] saved = null;
        // At most 40 waits of 250 ms, 10 s in all, ending as soon as any PNG shows up.
        for (int i = 0; i < 40 && (saved == null || saved.length == 0); i++) {
            phone.waitMs(250);
            saved = pictures.listFiles((dir, name) -> name.endsWith(".png"));
        }
        // More than one PNG in the folder fails this check just as none does.
        assertEquals(1, saved.length);
        return BitmapFactory.decodeFile(saved[0].getPath());
    }
}
