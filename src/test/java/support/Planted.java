package support;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import phone.Phone;

/** Pictures planted in the phone's storage, as `put` plants a file of this machine. */
public final class Planted {

    private Planted() {
    }

    /** Writes the picture to a file of this machine (a PNG, or a JPEG for another ending) and puts it at path. */
    public static File picture(Phone phone, Bitmap picture, String path) throws Exception {
        File local = File.createTempFile("planted", path.substring(path.lastIndexOf('.')));
        try (FileOutputStream out = new FileOutputStream(local)) {
            picture.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return phone.put(local, path);
    }
}
