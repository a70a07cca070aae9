/*
 * A Runnable that does one of three jobs chosen by kind, with target and extra carrying its
 * arguments. Kind 0 initialises the app at startup: it creates a notification channel, starts
 * NotificationService, schedules TaskScheduler, creates the data store and builds both Room
 * databases. Kind 1 binds a news tab view to a clean fragment. Any other kind hands a bitmap to a
 * holder's callback. Callers must pass the types cast in the matching branch, or run throws
 * ClassCastException.
 */
package app.core;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.room.Room;

import cn.spring.mad.bdnews.view.NewsTabView;

import com.solroto.clean.room.AppDataBase;
import com.solroto.clean.room.clean.AppPathDataBase;
import com.solroto.clean.ui.clean.BaseCleanMainFragment;
import com.solroto.clean.ui.notifition.NotificationService;

import java.util.Objects;

import app.store.DefaultDataStore;

import app.config.AppSwitch;

import photoeditor.view.BitmapCallback;
import photoeditor.view.BitmapTargetHolder;

import app.clean.util.AppContextHolder;

import app.scheduler.SchedulerRunnable;
import app.scheduler.TaskScheduler;

import app.util2.AppUtils;

public final class InitTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The parameter order differs from the field order: obj becomes target, obj2 becomes extra and
     * i becomes kind.
     */
    public InitTask(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (kind) {
            case 0:
                // Kind 0 expects an AppDatabases instance in target and the Application in extra.
                // The instance is only null-checked, because the fields written below are static.
                AppDatabases appDatabases = (AppDatabases) this.target;
                Application application = (Application) this.extra;
                Objects.requireNonNull(appDatabases);
                // NotificationChannel exists only from API 26, so older devices skip channel
                // setup.
                if (Build.VERSION.SDK_INT >= 26) {
                    NotificationChannel notificationChannel = new NotificationChannel("default", "消息通知", 2);
                    notificationChannel.canBypassDnd();
                    notificationChannel.enableLights(true);
                    notificationChannel.setLockscreenVisibility(-1);
                    notificationChannel.setLightColor(-65536);
                    notificationChannel.setShowBadge(true);
                    notificationChannel.getAudioAttributes();
                    notificationChannel.getGroup();
                    notificationChannel.setBypassDnd(true);
                    notificationChannel.enableVibration(false);
                    notificationChannel.setVibrationPattern(new long[]{100, 100, 200});
                    // Takes the context from AppContextHolder rather than from the application
                    // passed in. If the service lookup returns null, no channel is created.
                    NotificationManager notificationManager = (NotificationManager) AppContextHolder.getContext().getSystemService("notification");
                    if (notificationManager != null) {
                        notificationManager.createNotificationChannel(notificationChannel);
                    }
                }
                // The notification shortcut bar, a foreground service.
                Intent notificationBar = new Intent(application, NotificationService.class);
                // From API 26 a service started this way must be started with
                // startForegroundService, and the service must then call startForeground soon
                // after.
                if (Build.VERSION.SDK_INT >= 26) {
                    application.startForegroundService(notificationBar);
                } else {
                    application.startService(notificationBar);
                }
                TaskScheduler taskScheduler = TaskScheduler.getInstance();
                Objects.requireNonNull(taskScheduler);
                // The scheduler's first run is posted 8000 ms later on its own handler, and only
                // when AppSwitch reports enabled.
                if (AppSwitch.isEnabled()) {
                    taskScheduler.handler.postDelayed(new SchedulerRunnable(taskScheduler), 8000L);
                }
                // Replaces any store that AppDatabases.getDataStore may already have created
                // lazily.
                DefaultDataStore dataStore = new DefaultDataStore(null);
                AppDatabases.dataStore = dataStore;
                try {
                    // Both databases allow main-thread queries and drop their data when a
                    // migration is missing instead of failing. The path database is first created
                    // from the bundled asset database/convert.db. If building throws, the
                    // exception is only printed and a field not yet assigned keeps its earlier
                    // value.
                    AppDatabases.appDatabase = Room.databaseBuilder(application.getApplicationContext(), AppDataBase.class, "guanjia_cleanking.db").allowMainThreadQueries().fallbackToDestructiveMigration().build();
                    AppDatabases.pathDatabase = Room.databaseBuilder(application.getApplicationContext(), AppPathDataBase.class, "convert0617.db").createFromAsset("database/convert.db").allowMainThreadQueries().fallbackToDestructiveMigration().build();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                // Kind 1: target must be a NewsTabView and extra the BaseCleanMainFragment it is
                // bound to.
                BaseCleanMainFragment.bindNewsTab((NewsTabView) this.target, (BaseCleanMainFragment) this.extra);
                return;
            default:
                // Any other kind: target is a BitmapTargetHolder and extra is the Bitmap. The
                // bitmap is dropped when no callback is set.
                BitmapTargetHolder bitmapTargetHolder = (BitmapTargetHolder) this.target;
                Bitmap bitmap = (Bitmap) this.extra;
                int i = BitmapTargetHolder.mode;
                AppUtils.checkNotNullParam(bitmapTargetHolder, "this$0");
                BitmapCallback bitmapCallback = bitmapTargetHolder.bitmapCallback;
                if (bitmapCallback != null) {
                    bitmapCallback.onBitmapReady(bitmap);
                    return;
                }
                return;
        }
    }
}
