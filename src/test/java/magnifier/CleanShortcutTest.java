/*
 * Opens the main screen and taps wrapper#2. It then checks that the trash-clean tile puts
 * NowCleanActivity on top, that back returns to MainActivity, and that the virus tile then puts
 * VirusKillActivity on top.
 */
package magnifier;

import static org.junit.Assert.assertTrue;

import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.viruskill.VirusKillActivity;
import com.solroto.magic.app.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import phone.Phone;
import support.MainScreen;

/** The magnifier tab's trash-clean and virus-scan tiles open the cleaner through the message bus. */
@RunWith(RobolectricTestRunner.class)
public class CleanShortcutTest {

    @Test
    public void theTrashAndVirusTilesOpenTheCleanerScreens() throws Exception {
        Phone phone = MainScreen.open();
        phone.tap("wrapper#2");
        phone.tap("groupTrashClean");
        assertTrue(phone.screen(), phone.top() instanceof NowCleanActivity);
        // Back must land on MainActivity, so the virus tile is tapped from the same place as the
        // first tile.
        phone.back();
        assertTrue(phone.screen(), phone.top() instanceof MainActivity);
        phone.tap("groupKillVirus");
        assertTrue(phone.screen(), phone.top() instanceof VirusKillActivity);
    }
}
