/*
 * Drives RecordVideoActivity from the blue-line tile. One tap on takeVideo starts a recording, and
 * a second tap stops it and saves a clip into folder_video on external storage. Saving also
 * inserts a row into the primary external video collection, copies the clip's bytes into it and
 * sets IS_PENDING back to 0. The tests check that file and row, that the countdown stops a
 * recording by itself, and that pausing drops a recording in progress. In each case the next tap
 * must start a new recording.
 */
package home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.solroto.magic.lib.video.RecordVideoActivity;

import androidx.test.platform.app.InstrumentationRegistry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import phone.Phone;
import support.MainScreen;

/** The blue-line card's effect video: a tap starts recording, a second tap saves it and adds it to the gallery. */
@RunWith(RobolectricTestRunner.class)
public class RecordVideoTest {

    @Test
    public void aRecordingIsSavedAndCopiedIntoTheMovies() throws Exception {
        Phone phone = recordScreen();
        // What the app copies into the gallery's first new row.
        Uri movies = MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY);
        ShadowContentResolver resolver = shadowOf(phone.top().getContentResolver());
        ByteArrayOutputStream copied = new ByteArrayOutputStream();
        // The stream is registered for id 1 of the video collection, the row the app is expected
        // to write into; the copied bytes land in copied.
        resolver.registerOutputStream(ContentUris.withAppendedId(movies, 1), copied);
        phone.tap("takeVideo");
        phone.waitMs(2000);
        // The time left shows while it records and goes when the recording is saved.
        assertTrue(phone.screen(), phone.screen().contains("00:1"));
        phone.tap("takeVideo");
        // Checked straight after the second tap, with no wait.
        assertFalse(phone.screen(), phone.screen().contains("00:1"));

        File[] clips = new File(Environment.getExternalStorageDirectory(), "folder_video").listFiles();
        assertEquals(1, clips.length);
        // Clip names end in _video.mp4.
        assertTrue(clips[0].getName().endsWith("_video.mp4"));
        assertEquals(1, resolver.getInsertStatements().size());
        ContentValues row = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(movies, resolver.getInsertStatements().get(0).getUri());
        assertEquals(clips[0].getName(), row.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals(Environment.DIRECTORY_MOVIES, row.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        // The bytes copied into the gallery row equal the clip on disk.
        assertArrayEquals(Files.readAllBytes(clips[0].toPath()), copied.toByteArray());
        // Shown in the gallery once the copy is done.
        assertEquals(0, (int) resolver.getUpdateStatements().get(0).getContentValues().getAsInteger(MediaStore.MediaColumns.IS_PENDING));
    }

    @Test
    public void afterTheCountdownStopsARecordingTheNextTapStartsANewOne() throws Exception {
        Phone phone = recordScreen();
        ShadowContentResolver resolver = shadowOf(phone.top().getContentResolver());
        phone.tap("takeVideo");
        // The countdown ticks each second of the wall clock; at 15 s it stops and saves.
        for (int i = 0; i < 400 && resolver.getInsertStatements().isEmpty(); i++) {
            phone.waitMs(250);
        }
        assertEquals(1, resolver.getInsertStatements().size());
        phone.tap("takeVideo");
        phone.waitMs(1000);
        phone.tap("takeVideo");
        // A 1 s recording after the automatic stop is saved as a second insert.
        assertEquals(2, resolver.getInsertStatements().size());
    }

    @Test
    public void leavingTheScreenCancelsARecordingAndTheNextTapStartsANewOne() throws Exception {
        Phone phone = recordScreen();
        ShadowContentResolver resolver = shadowOf(phone.top().getContentResolver());
        phone.tap("takeVideo");
        phone.waitMs(1000);
        // The user switches to another app and back.
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pause and resume run on the main thread, as a switch to another app and back would run
        // them.
        instrumentation.runOnMainSync(() -> instrumentation.callActivityOnPause(phone.top()));
        instrumentation.runOnMainSync(() -> instrumentation.callActivityOnResume(phone.top()));
        // No clip is saved: the pause dropped the recording instead of saving it.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "folder_video").list().length);
        phone.tap("takeVideo");
        phone.waitMs(1000);
        phone.tap("takeVideo");
        // Only the new recording is saved, so there is a single insert.
        assertEquals(1, resolver.getInsertStatements().size());
    }

    private static Phone recordScreen() throws Exception {
        Phone phone = MainScreen.open();
        phone.tap("camera_blue_line_layout");
        phone.answerPermissions(true);
        assertTrue(phone.screen(), phone.top() instanceof RecordVideoActivity);
        return phone;
    }
}
