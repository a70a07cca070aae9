/* Stand-in for the Beizi ad SDK: its download service, with the map of downloads under way. */
package com.beizi.ad;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;

import task.DownloadTaskConfig;

public class DownloadService extends Service {
    public HashMap<String, Boolean> OooOOO = new HashMap<>();

    // A download of the task ended; the stand-in starts no next one.
    public static void OooO0OO(DownloadService service, Context context, long id, DownloadTaskConfig config) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
