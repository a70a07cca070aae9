package cleaner.files;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.RandomAccessFile;

import phone.Phone;

/** What the file tools' tests do again and again: plant a file, wait for a screen. */
final class Steps {

    private Steps() {
    }

    /** Puts a file of that length into the phone's storage at path, as `put` does. */
    static File put(Phone phone, String path, long length) throws Exception {
        File local = File.createTempFile("planted", path.substring(path.lastIndexOf('.')));
        local.deleteOnExit();
        try (RandomAccessFile out = new RandomAccessFile(local, "rw")) {
            out.setLength(length);
        }
        return phone.put(local, path);
    }

    /** Waits until the screen shows one text and not the other (null: no other). */
    static String waitFor(Phone phone, String shown, String gone) {
        String screen = phone.screen();
        for (int i = 0; i < 40 && !(screen.contains(shown) && (gone == null || !screen.contains(gone))); i++) {
            phone.waitMs(250);
            screen = phone.screen();
        }
        assertTrue(screen, screen.contains(shown) && (gone == null || !screen.contains(gone)));
        return screen;
    }
}
