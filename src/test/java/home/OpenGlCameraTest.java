/*
 * Opens the GL camera from the AI tile, opens the effect list with fab, picks the horizontal
 * conveyor-belt effect and confirms. Stage 0, read back through DaoProvider, must hold an
 * AnimatedFilter with that type and a ConveyorBeltHFilter. The screen is then left and opened
 * again, and the effect's radio button must be checked.
 */
package home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import com.solroto.magic.lib.opengl.ui.OpenGlCameraActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.gl.util.RenderBeanMerger;
import app.render.filter.AnimatedFilter;
import app.render.filter.ConveyorBeltHFilter;
import app.store.DaoProvider;
import camera.CameraRequest;
import phone.Phone;
import support.MainScreen;

/** The AI card's GL camera: the effect chosen from the list is what the preview's render stage draws next. */
@RunWith(RobolectricTestRunner.class)
public class OpenGlCameraTest {

    @Test
    public void theChosenEffectGoesToThePreviewStage() throws Exception {
        Phone phone = MainScreen.open();
        phone.tap("camera_ai_layout");
        phone.answerPermissions(true);
        assertTrue(phone.screen(), phone.top() instanceof OpenGlCameraActivity);
        phone.tap("fab");
        phone.tap("传送带（横向）");
        phone.tap("confirm_btn");

        // The stage is read from the store after confirm, not from the activity's own fields.
        CameraRequest stage = DaoProvider.getInstance(phone.top()).getStage(0);
        // stage1 holds the filter the preview draws next.
        AnimatedFilter next = (AnimatedFilter) stage.stage1;
        assertEquals(RenderBeanMerger.TYPE_CONVEYOR_BELT_H, next.bean.getType());
        assertTrue(next.filter instanceof ConveyorBeltHFilter);
        // Left and opened again, the list marks the effect in use.
        phone.back();
        // No permission answer is given the second time; the test depends on the earlier grant.
        phone.tap("camera_ai_layout");
        phone.tap("fab");
        TextView title = (TextView) phone.find("传送带（横向）");
        // The radio button is a sibling of the title in the same row.
        RadioButton radio = ((android.view.View) title.getParent()).findViewById(com.sunshine.ygxj.R.id.radio_btn);
        assertTrue(radio.isChecked());
    }
}
