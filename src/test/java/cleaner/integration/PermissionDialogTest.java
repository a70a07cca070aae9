package cleaner.integration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.solroto.clean.ui.clean.CleanMainFragment;

import java.util.HashMap;

import junk.JunkHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.Phone;
import support.MainScreen;

/** The hub's clean button with storage refused: its dialog's settings button opens the app's settings page. */
@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    @Test
    public void aRefusedStoragePermissionOffersTheAppsSettings() throws Exception {
        // A freshly started app holds no earlier scan (the holder is kept for the process's life)
        JunkHolder.instance().setJunkGroups(new HashMap<>());
        Phone phone = MainScreen.open();
        Application app = RuntimeEnvironment.getApplication();
        // The phone's settings app shows any app's details page
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.AppDetails";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                Uri.parse("package:" + app.getPackageName())), settings);
        phone.open(CleanMainFragment.class.getName());
        phone.tap("clean_button");
        phone.answerPermissions(false);
        assertTrue(phone.screen(), phone.screen().contains("清理功能无法使用，请先开启文件读写权限。"));
        phone.tap("去设置");
        String screen = phone.screen();
        assertTrue(screen, screen.contains("android.settings.APPLICATION_DETAILS_SETTINGS"));
        assertFalse(screen, screen.contains("清理功能无法使用"));
    }
}
