/*
 * Creates the download directory once, on first class load. If external storage is mounted, it
 * makes an app folder under the storage root and then a download folder inside it. No reference to
 * either directory is kept.
 */
package app.util;

import android.os.Environment;

import java.io.File;

public class DownloadStorage {
    public static final int FLAG_NONE = 0;

    static {
        // 1. 根目录
        File rootBeizi;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File sdCardDir = Environment.getExternalStorageDirectory();
            rootBeizi = new File(sdCardDir, "Beizi");
            if (!rootBeizi.exists())
                rootBeizi.mkdirs();
        } else {
            rootBeizi = null;
        }
        // 2. download

        File downloadDir = new File(rootBeizi, "download");
        if (!downloadDir.exists())
            downloadDir.mkdirs();

    }

}
