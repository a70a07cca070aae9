package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.testing.FragmentScenario;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.StorageVolumeBuilder;

/**
 * The phone's part of a run under Robolectric: starts the launcher activity as a phone does,
 * opens each activity the app starts, and lets a person (or a test) look at the screen and
 * tap, type, go back and wait. It holds no app logic.
 */
public final class Phone {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private ActivityController<? extends Activity> resumed;
    /** The last intent that no activity of the app answers (the system's settings, another app). */
    private Intent outside;
    /** ShadowActivity keeps the last request after it is answered; this one has been. */
    private ShadowActivity.PermissionsRequest answered;
    private long lastTap;
    /** Activities started for a result, and the activity that their result goes back to. */
    private final Map<ActivityController<? extends Activity>, Activity> resultTo = new HashMap<>();
    /** The notification shade's window while it is pulled down, else null. */
    private View shade;
    /** The app's services that run, by class name, and how many starts they were handed. */
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int serviceStarts;
    /** The uid the next installed app gets. */
    private int nextUid = 10100;
    /** How many toasts the last screen print had already shown. */
    private int toastsSeen;

    /** Creates the manifest's content providers, as a phone does for the app's process, then starts the launcher activity. */
    public Phone start() throws Exception {
        // A phone always has a screen brightness setting; Robolectric starts with none.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        // One shared storage volume: the root that Environment gives also holds the apps' media folders
        // and the public ones (Pictures, DCIM, Movies, Download).
        // Robolectric keeps the base of its volumes across tests, so each run's volume takes its own name.
        String run = Environment.getExternalStorageDirectory().getParentFile().getName();
        File root = ShadowEnvironment.addExternalDir(run + "/emulated-0");
        ShadowEnvironment.setExternalStorageDirectory(root.toPath());
        ShadowEnvironment.setExternalStoragePublicDirectory(root.toPath());
        // The volume ignores letter case, as a phone's shared storage does: the app spells WeChat's folder and the
        // apps' data folder both ways, and each second spelling is a link to the one folder.
        for (String[] spellings : new String[][]{{"tencent", "Tencent"}, {"Android", "android"}}) {
            new File(root, spellings[0]).mkdirs();
            Files.createSymbolicLink(new File(root, spellings[1]).toPath(), new File(spellings[0]).toPath());
        }
        shadowOf(app.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder("primary", root, "storage",
                UserHandle.getUserHandleForUid(0), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        cameras();
        MediaScanner.install();
        ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers == null ? new ProviderInfo[0] : providers) {
            // A phone hands the app's own providers the Application itself as their context.
            ((ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance()).attachInfo(app, provider);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0);
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        open(main);
        settle();
        return this;
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs what is due on the main thread, opens activities the app started, closes finished ones. */
    public void settle() {
        for (int round = 0; round < 20; round++) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next;
            while ((next = shadowOf(app).getNextStartedService()) != null) {
                runService(next);
                changed = true;
            }
            while ((next = shadowOf(app).getNextStoppedService()) != null) {
                ServiceController<? extends Service> running = services.remove(next.getComponent().getClassName());
                if (running != null) {
                    running.destroy();
                }
            }
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                ResolveInfo target = next.getComponent() != null ? null : app.getPackageManager().resolveActivity(next, 0);
                if (next.getComponent() == null && (target == null || !app.getPackageName().equals(target.activityInfo.packageName))) {
                    // The permission dialog is the system's; screen() shows it from the request.
                    outside = PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction()) ? outside : next;
                    continue;
                }
                if (target != null) {
                    next.setClassName(target.activityInfo.packageName, target.activityInfo.name);
                }
                open(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = stack.get(i);
                if (c.get().isFinishing() || c.get().isDestroyed()) {
                    stack.remove(i);
                    Activity caller = resultTo.remove(c);
                    if (caller != null && !caller.isDestroyed()) {
                        shadowOf(caller).receiveResult(c.get().getIntent(), shadowOf(c.get()).getResultCode(), shadowOf(c.get()).getResultIntent());
                    }
                    if (c == resumed) {
                        resumed = null;
                        if (!c.get().isDestroyed()) {
                            c.pause().stop().destroy();
                        }
                    } else if (!c.get().isDestroyed()) {
                        // Below the top it was already paused and stopped.
                        c.destroy();
                    }
                    changed = true;
                }
            }
            if (!stack.isEmpty() && stack.get(stack.size() - 1) != resumed) {
                resumed = stack.get(stack.size() - 1);
                resumed.restart().resume().visible().topActivityResumed(true);
            }
            if (!changed) {
                return;
            }
        }
    }

    /** Starts a service of the app as the system does: created once, then each start handed to it. */
    @SuppressWarnings("unchecked")
    private void runService(Intent intent) {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> running = services.get(name);
        try {
            if (running == null || running.get().getApplication() == null) {
                running = Robolectric.buildService((Class<? extends Service>) Class.forName(name), intent).create();
                services.put(name, running);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no service " + intent, e);
        }
        running.withIntent(intent).startCommand(0, ++serviceStarts);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity caller = top();
            ShadowActivity.IntentForResult forResult = caller == null ? null : shadowOf(caller).getNextStartedActivityForResult();
            // As on a phone: the old activity pauses, the new one comes up, then the old one stops.
            ActivityController<? extends Activity> old = stack.isEmpty() ? null : stack.get(stack.size() - 1).pause();
            ActivityController controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            resumed = controller;
            if (forResult != null && forResult.intent.filterEquals(intent)) {
                resultTo.put(controller, caller);
            }
            if (old != null) {
                stop(old);
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent, e);
        }
    }

    /** A back camera with a flash and a front camera, as camera2 and the old camera API report them. */
    private void cameras() {
        CameraManager manager = app.getSystemService(CameraManager.class);
        for (int id = 0; id < 2; id++) {
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, id == 0 ? CameraCharacteristics.LENS_FACING_BACK : CameraCharacteristics.LENS_FACING_FRONT);
            shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, id == 0);
            shadowOf(manager).addCamera(String.valueOf(id), characteristics);
            Camera.CameraInfo info = new Camera.CameraInfo();
            info.facing = id == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(id, info);
        }
    }

    /**
     * Opens an activity of the app by an explicit intent, as the system starts it, or shows a
     * fragment of the app on a screen of its own (fragment-testing's host, in the app's theme).
     */
    @SuppressWarnings("unchecked")
    public void open(String className) throws Exception {
        Class<?> type = Class.forName(className);
        if (Activity.class.isAssignableFrom(type)) {
            app.startActivity(new Intent(app, type).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            settle();
            return;
        }
        // A test APK's merged manifest declares fragment-testing's host activity; this one declares it here.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName(app, FragmentScenario.EmptyFragmentActivity.class));
        ActivityController<? extends Activity> old = stack.isEmpty() ? null : stack.get(stack.size() - 1).pause();
        FragmentScenario<Fragment> scenario = FragmentScenario.launchInContainer((Class<Fragment>) type, null, app.getApplicationInfo().theme);
        // The scenario's host runs under Robolectric's controller; the phone moves it like any other screen.
        Object activityScenario = field(scenario, "activityScenario");
        ActivityController<? extends Activity> controller = (ActivityController<? extends Activity>) field(field(activityScenario, "activityInvoker"), "controller");
        stack.add(controller);
        resumed = controller;
        if (old != null) {
            stop(old);
        }
        settle();
    }

    /** Stops an activity that another covers; as on a phone, its window is hidden until it comes back. */
    private static void stop(ActivityController<? extends Activity> covered) {
        covered.stop();
        covered.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
    }

    private static Object field(Object owner, String name) throws ReflectiveOperationException {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /**
     * Copies a file of this machine into the phone's storage at path (under the external storage
     * root), keeping its time; a picture, video or song is indexed as the phone's media scanner does.
     */
    public File put(File local, String path) throws IOException {
        File target = new File(Environment.getExternalStorageDirectory(), path);
        target.getParentFile().mkdirs();
        Files.copy(local.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        MediaScanner.scan(app, target);
        settle();
        return target;
    }

    /**
     * Answers the picker of another app (the gallery) that the top activity opened for a result
     * with the file at path in the phone's storage, as a gallery returns it: its media store address.
     */
    public void pick(String path) {
        Activity activity = top();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        if (request == null) {
            throw new IllegalStateException("no picker open");
        }
        File file = new File(Environment.getExternalStorageDirectory(), path);
        Uri files = MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL);
        try (Cursor row = app.getContentResolver().query(files, new String[]{MediaStore.MediaColumns._ID, MediaStore.Files.FileColumns.MEDIA_TYPE},
                MediaStore.MediaColumns.DATA + "=?", new String[]{file.getPath()}, null)) {
            if (!row.moveToFirst()) {
                throw new IllegalArgumentException("not in the phone's storage: " + path);
            }
            int type = row.getInt(1);
            Uri table = type == MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    : type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : type == MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI : files;
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(ContentUris.withAppendedId(table, row.getLong(0))));
        }
        settle();
    }

    /**
     * Installs an app as the package manager reports it: its label, a launcher activity and its APK;
     * "game" makes it a game (its category and flag), "debuggable" a debuggable build.
     */
    public void install(String packageName, String label, String... kinds) throws IOException {
        File apk = new File(app.getDataDir().getParentFile(), "app/" + packageName + "/base.apk");
        apk.getParentFile().mkdirs();
        Files.write(apk.toPath(), new byte[64 * 1024]);
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionName = "1.0";
        info.firstInstallTime = info.lastUpdateTime = System.currentTimeMillis();
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label == null ? packageName : label;
        info.applicationInfo.sourceDir = info.applicationInfo.publicSourceDir = apk.getPath();
        info.applicationInfo.enabled = true;
        info.applicationInfo.uid = nextUid++;
        for (String kind : kinds) {
            if (kind.equals("game")) {
                info.applicationInfo.category = ApplicationInfo.CATEGORY_GAME;
                info.applicationInfo.flags |= ApplicationInfo.FLAG_IS_GAME;
            } else if (kind.equals("debuggable")) {
                info.applicationInfo.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
            }
        }
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName launcher = new ComponentName(packageName, packageName + ".MainActivity");
        ActivityInfo activity = shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
        activity.applicationInfo = info.applicationInfo;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + packageName)));
        settle();
    }

    public void uninstall(String packageName) {
        shadowOf(app.getPackageManager()).deletePackage(packageName);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:" + packageName)));
        settle();
    }

    /** Connects the phone to the Wi-Fi network ssid, or with null leaves it on mobile data. */
    public void wifi(String ssid) {
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        wifi.setWifiEnabled(ssid != null);
        WifiInfo info = ShadowWifiInfo.newInstance();
        if (ssid != null) {
            shadowOf(info).setSSID(ssid);
            shadowOf(info).setBSSID("02:00:00:00:01:00");
            shadowOf(info).setRssi(-55);
            shadowOf(info).setInetAddress(InetAddress.getLoopbackAddress());
        }
        shadowOf(wifi).setConnectionInfo(info);
        int type = ssid != null ? ConnectivityManager.TYPE_WIFI : ConnectivityManager.TYPE_MOBILE;
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setActiveNetworkInfo(network);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(ssid != null ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, network));
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, network));
        settle();
    }

    /** The battery's sticky broadcast: level in percent, temperature in degrees Celsius. */
    public void battery(int level, float celsius) {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_PRESENT, true)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, Math.round(celsius * 10))
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 3700 + level * 5)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD)
                .putExtra(BatteryManager.EXTRA_STATUS, level >= 100 ? BatteryManager.BATTERY_STATUS_FULL : BatteryManager.BATTERY_STATUS_DISCHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, 0)
                .putExtra(BatteryManager.EXTRA_TECHNOLOGY, "Li-ion");
        app.sendStickyBroadcast(battery);
        BatteryManager manager = app.getSystemService(BatteryManager.class);
        shadowOf(manager).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, level);
        settle();
    }

    /** Draws a finger across the view with that id, from (x1, y1) to (x2, y2) in its own pixels. */
    public void swipe(String target, float x1, float y1, float x2, float y2) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("nothing to swipe: " + target);
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        int steps = 10;
        for (int i = 0; i <= steps + 1; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i > steps ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            float f = Math.min(i, steps) / (float) steps;
            MotionEvent event = MotionEvent.obtain(down, down + i * 16L, action, at[0] + x1 + (x2 - x1) * f, at[1] + y1 + (y2 - y1) * f, 0);
            root.dispatchTouchEvent(event);
            event.recycle();
        }
        settle();
    }

    /** Brings the view with that id into sight; a list or scroll view with that id moves on one screen. */
    public void scroll(String target) {
        View view = find(target, false);
        if (view == null) {
            throw new IllegalArgumentException("nothing to scroll: " + target);
        }
        if (view instanceof AbsListView) {
            ((AbsListView) view).scrollListBy(view.getHeight());
        } else if (view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight());
        } else if (view.canScrollHorizontally(1)) {
            view.scrollBy(view.getWidth(), 0);
        } else {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        }
        settle();
    }

    /** Pulls the shade down over the screen: the posted notifications with their views, which tap then reaches. */
    public String notifications() {
        closeShade();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        StringBuilder out = new StringBuilder();
        LinearLayout panel = new LinearLayout(app);
        panel.setOrientation(LinearLayout.VERTICAL);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            out.append("notification: ").append(n.extras.getCharSequence(Notification.EXTRA_TITLE, ""))
                    .append(' ').append(n.extras.getCharSequence(Notification.EXTRA_TEXT, "")).append('\n');
            RemoteViews remote = n.bigContentView != null ? n.bigContentView : n.contentView;
            if (remote != null) {
                // As the system's shade does: a tap on a view sends the PendingIntent set on it.
                panel.addView(remote.apply(app, panel, (view, pending, response) -> send(pending)));
            }
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, 0, PixelFormat.OPAQUE);
        app.getSystemService(WindowManager.class).addView(panel, params);
        shade = panel;
        settle();
        return out.length() == 0 ? "no notifications" : out.toString().trim();
    }

    private void closeShade() {
        if (shade != null) {
            app.getSystemService(WindowManager.class).removeView(shade);
            shade = null;
        }
    }

    private static boolean send(PendingIntent pending) {
        try {
            pending.send();
            return true;
        } catch (PendingIntent.CanceledException e) {
            return false;
        }
    }

    /** Lets the clock and the app's background threads run for ms milliseconds. */
    public void waitMs(long ms) {
        for (long done = 0; done < ms; done += 50) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            settle();
        }
    }

    /** Answers the system's permission dialog for the top activity's last request, as a person would. */
    public void answerPermissions(boolean allow) throws Exception {
        Activity activity = top();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || request == answered) {
            throw new IllegalStateException("no permission request");
        }
        answered = request;
        int[] results = new int[request.requestedPermissions.length];
        if (allow) {
            shadowOf(app).grantPermissions(request.requestedPermissions);
        } else {
            Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        // The dialog's answer comes back the way the system sends it, so the activity also ends
        // its pending request.
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, request.requestedPermissions)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results);
        Method dispatch = Activity.class.getDeclaredMethod("dispatchActivityResult", String.class, int.class, int.class, Intent.class, String.class);
        dispatch.setAccessible(true);
        dispatch.invoke(activity, "@android:requestPermissions:", request.requestCode, Activity.RESULT_OK, answer, "permission dialog");
        settle();
    }

    /** The back key, as a finger presses it: down and up to the focused window, the topmost that takes keys. */
    public void back() {
        if (shade != null) {
            closeShade();
        } else {
            List<View> roots = roots();
            View window = roots.get(roots.size() - 1);
            for (int i = roots.size() - 1; i >= 0; i--) {
                if ((((WindowManager.LayoutParams) roots.get(i).getLayoutParams()).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) == 0) {
                    window = roots.get(i);
                    break;
                }
            }
            long now = SystemClock.uptimeMillis();
            window.dispatchKeyEvent(new KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
            window.dispatchKeyEvent(new KeyEvent(now, now + 50, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
        }
        settle();
    }

    /** Taps the shown view with that id name, or else the one whose text is that text. */
    public void tap(String target) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("nothing to tap: " + target);
        }
        // As a finger would: the touch goes to the nearest view that takes clicks, or to the list
        // or grid whose item it is, and comes a moment after the last one (the app ignores taps
        // closer than 300 ms on the wall clock).
        while (!view.isClickable() && view.getParent() instanceof View && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        long since = (System.nanoTime() - lastTap) / 1_000_000;
        if (since < 350) {
            try {
                Thread.sleep(350 - since);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        lastTap = System.nanoTime();
        boolean onShade = shade != null && view.getRootView() == shade;
        if (!view.isClickable() && view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        if (onShade) {
            // A shortcut on the shade sends its intent and the shade goes up.
            closeShade();
        }
        settle();
    }

    public void type(String target, String text) {
        View view = find(target);
        if (!(view instanceof EditText)) {
            throw new IllegalArgumentException("no text field: " + target);
        }
        ((EditText) view).setText(text);
        settle();
    }

    /** The top window's shown view with that id name or text; "ID#N" picks the Nth of that id. */
    public View find(String target) {
        return find(target, true);
    }

    /** As find(target); with inSight false, also a shown view laid out below the fold. */
    public View find(String target, boolean inSight) {
        Matcher numbered = Pattern.compile("(.+)#(\\d+)").matcher(target);
        int nth = numbered.matches() ? Integer.parseInt(numbered.group(2)) : 1;
        String key = numbered.matches() ? numbered.group(1) : target;
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            find(roots.get(i), key, found, inSight);
            if (found.size() >= nth) {
                return found.get(nth - 1);
            }
        }
        return null;
    }

    private void find(View view, String target, List<View> found, boolean inSight) {
        if (inSight ? !onScreen(view) : !view.isShown()) {
            return;
        }
        if (target.equals(idName(view)) || view instanceof TextView && target.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), target, found, inSight);
            }
        }
    }

    /** The windows on screen, bottom first: activities, dialogs, popups. */
    @SuppressWarnings("unchecked")
    public List<View> roots() {
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> shown = new ArrayList<>();
            for (View v : new ArrayList<>((List<View>) views.get(instance))) {
                if (v.isShown()) {
                    shown.add(v);
                }
            }
            // As the window manager stacks them: an activity's own window under its dialogs, those under panels and system windows.
            shown.sort(Comparator.comparingInt(v -> ((WindowManager.LayoutParams) v.getLayoutParams()).type));
            return shown;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The screen as text: the activity, its fragments, then each shown view with an id or text. */
    public String screen() {
        StringBuilder out = new StringBuilder();
        Activity activity = top();
        out.append("activity: ").append(activity == null ? "none" : activity.getClass().getName()).append('\n');
        if (outside != null) {
            // In full, as the system hands it on (the plain print hides a package or a path).
            out.append("outside the app: ").append(outside.toInsecureString()).append('\n');
            outside = null;
        }
        ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            out.append("permission dialog: ").append(String.join(", ", request.requestedPermissions)).append(" (allow or deny)\n");
        }
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                fragments(f, "  ", out);
            }
        }
        List<Toast> toasts = shadowOf(app).getShownToasts();
        for (Toast toast : toasts.subList(Math.min(toastsSeen, toasts.size()), toasts.size())) {
            try {
                // A toast with a view of its own (the app's toast helper) shows the texts in it.
                Object text = toast.getView() != null ? texts(toast.getView()) : field(shadowOf(toast), "text");
                out.append("toast: ").append(text).append('\n');
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        toastsSeen = toasts.size();
        if (torchOn()) {
            out.append("torch: on\n");
        }
        for (View root : roots()) {
            out.append("window: ").append(root.getClass().getSimpleName()).append('\n');
            views(root, "  ", out);
        }
        return out.toString();
    }

    /** Whether the back camera's torch is on; Robolectric holds no state for a torch never switched. */
    public boolean torchOn() {
        try {
            return shadowOf(app.getSystemService(CameraManager.class)).getTorchMode("0");
        } catch (NullPointerException neverSwitched) {
            return false;
        }
    }

    private void fragments(Fragment f, String indent, StringBuilder out) {
        out.append("fragment:").append(indent).append(f.getClass().getName()).append(f.isVisible() && onScreen(f.getView()) ? " (shown)" : "").append('\n');
        if (f.isAdded()) {
            for (Fragment child : f.getChildFragmentManager().getFragments()) {
                fragments(child, indent + "  ", out);
            }
        }
    }

    /** Shown and not laid out off the screen (as a pager's other pages are). */
    private static boolean onScreen(View view) {
        return view.isShown() && (view.getWidth() == 0 || view.getHeight() == 0 || view.getGlobalVisibleRect(new Rect()));
    }

    private void views(View view, String indent, StringBuilder out) {
        if (!onScreen(view)) {
            return;
        }
        String id = idName(view);
        String text = view instanceof TextView ? ((TextView) view).getText().toString().trim() : "";
        if (id != null || !text.isEmpty()) {
            out.append(indent).append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (!text.isEmpty()) {
                out.append(" \"").append(text.length() > 60 ? text.substring(0, 60) + "…" : text).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                views(group.getChildAt(i), indent + "  ", out);
            }
        }
    }

    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        List<String> texts = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = texts(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return String.join(" ", texts);
    }

    private static String idName(View view) {
        if (view.getId() == View.NO_ID || view.getId() >>> 24 == 0) {
            return null;
        }
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    /** Draws the screen into a PNG file: each shown window at its place, bottom first, a dialog dimming what is under it. */
    public void shot(String file) throws IOException {
        DisplayMetrics display = app.getResources().getDisplayMetrics();
        Bitmap bitmap = Bitmap.createBitmap(display.widthPixels, display.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View root : roots()) {
            WindowManager.LayoutParams params = (WindowManager.LayoutParams) root.getLayoutParams();
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                canvas.drawColor(Color.argb(Math.round(params.dimAmount * 255), 0, 0, 0));
            }
            // Robolectric places every window at the corner; the phone places it by its gravity.
            Rect at = new Rect();
            Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), params.x, params.y, at);
            canvas.save();
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
