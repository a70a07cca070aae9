package data;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.AppDatabases;
import phone.Phone;
import support.MainScreen;

/** The cleaner's Room databases, built by the start and read by the junk scan. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    @Test
    public void theStartBuildsBothDatabasesAndTheJunkScanReadsThePathDatabase() throws Exception {
        Phone phone = MainScreen.open();
        assertNotNull(AppDatabases.appDatabase);
        assertNotNull(AppDatabases.pathDatabase);
        Context context = RuntimeEnvironment.getApplication();
        // Room copies the shipped asset when the database is first opened: by the APK step.
        phone.tap("wrapper#2");
        phone.tap("groupTrashClean");
        for (int i = 0; i < 40 && !phone.screen().contains("立即清理"); i++) {
            phone.waitMs(250);
        }
        assertTrue(phone.screen(), context.getDatabasePath("convert0617.db").exists());
        assertTrue(AppDatabases.pathDatabase.uselessApkDao().getAll().isEmpty());
    }
}
