/* Stand-in for the Beizi ad SDK: its download service, with the map of downloads under way. */
package com.beizi.ad;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.HashMap;

public class DownloadService extends Service {
    public HashMap<String, Boolean> OooOOO = new HashMap<>();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
