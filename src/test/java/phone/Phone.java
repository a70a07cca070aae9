package phone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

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

    /** Creates the manifest's content providers, as a phone does for the app's process, then starts the launcher activity. */
    public Phone start() throws Exception {
        // A phone always has a screen brightness setting; Robolectric starts with none.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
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
                old.stop();
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("no activity " + intent, e);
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

    public void back() {
        top().onBackPressed();
        settle();
    }

    /** Taps the shown view with that id name, or else the one whose text is that text. */
    public void tap(String target) {
        View view = find(target);
        if (view == null) {
            throw new IllegalArgumentException("nothing to tap: " + target);
        }
        // As a finger would: the touch goes to the nearest view that takes clicks, and comes a
        // moment after the last one (the app ignores taps closer than 300 ms on the wall clock).
        while (!view.isClickable() && view.getParent() instanceof View) {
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
        view.performClick();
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
        Matcher numbered = Pattern.compile("(.+)#(\\d+)").matcher(target);
        int nth = numbered.matches() ? Integer.parseInt(numbered.group(2)) : 1;
        String key = numbered.matches() ? numbered.group(1) : target;
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            List<View> found = new ArrayList<>();
            find(roots.get(i), key, found);
            if (found.size() >= nth) {
                return found.get(nth - 1);
            }
        }
        return null;
    }

    private void find(View view, String target, List<View> found) {
        if (!onScreen(view)) {
            return;
        }
        if (target.equals(idName(view)) || view instanceof TextView && target.contentEquals(((TextView) view).getText())) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), target, found);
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
            out.append("outside the app: ").append(outside).append('\n');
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
        for (View root : roots()) {
            out.append("window: ").append(root.getClass().getSimpleName()).append('\n');
            views(root, "  ", out);
        }
        return out.toString();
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

    /** Draws the top window into a PNG file. */
    public void shot(String file) throws IOException {
        List<View> roots = roots();
        View root = roots.get(roots.size() - 1);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
