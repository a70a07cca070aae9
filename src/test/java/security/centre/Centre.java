package security.centre;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;

import java.io.Reader;
import java.io.StringReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.recommend.RecommendProvider;
import app.security.home.LorviBexItems;
import app.wifi.WifiUtil;
import phone.Phone;
import support.MainScreen;

/** The security centre opened on a fresh install, and what its tests share. */
final class Centre {

    static final String FRAGMENT = "com.solroto.clean.ui.securitycenter.LorviBexFragment";

    private Centre() {
    }

    static Phone open() throws Exception {
        // A fresh process: the recommend card and bar start at their first entry.
        RecommendProvider.instance = null;
        LorviBexItems.instance = null;
        Phone phone = MainScreen.open();
        open(phone, FRAGMENT);
        return phone;
    }

    /** A finger on a grid cell: the touch reaches the grid as a click on that item. */
    static void tapCell(Phone phone, String text) {
        View view = phone.find(text);
        assertTrue(phone.screen(), view != null);
        while (!(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AdapterView<?> grid = (AdapterView<?>) view.getParent();
        int position = grid.getPositionForView(view);
        grid.performItemClick(view, position, grid.getItemIdAtPosition(position));
        phone.settle();
    }

    /** Waits up to a minute on the wall clock: the scans tick on RxJava's own threads. */
    static String waitFor(Phone phone, Class<?> screen) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end && !screen.isInstance(phone.top())) {
            phone.waitMs(250);
        }
        assertTrue(phone.screen(), screen.isInstance(phone.top()));
        return phone.screen();
    }

    /** The text of the top activity's view with that id (the screen also lists the windows below). */
    static String text(Phone phone, String id) {
        int res = phone.top().getResources().getIdentifier(id, "id", phone.top().getPackageName());
        android.widget.TextView view = phone.top().findViewById(res);
        assertTrue(phone.screen(), view != null);
        return view.getText().toString();
    }

    static String waitForText(Phone phone, String text) {
        long end = System.currentTimeMillis() + 60_000;
        while (System.currentTimeMillis() < end && !phone.screen().contains(text)) {
            phone.waitMs(250);
        }
        String screen = phone.screen();
        assertTrue(screen, screen.contains(text));
        return screen;
    }

    // TEMPORARY stand-ins for the driver's coming commands (open, wifi, battery, scroll, uninstall).
    static void open(Phone phone, String className) {
        try {
            Class<?> type = Class.forName(className);
            if (android.app.Activity.class.isAssignableFrom(type)) {
                phone.top().startActivity(new android.content.Intent(phone.top(), type));
            } else {
                androidx.fragment.app.FragmentActivity host = (androidx.fragment.app.FragmentActivity) phone.top();
                host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content,
                        (androidx.fragment.app.Fragment) type.getDeclaredConstructor().newInstance()).commitNow();
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        phone.settle();
    }

    static void wifi(Phone phone, String ssid) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        android.net.NetworkInfo info = org.robolectric.shadows.ShadowNetworkInfo.newInstance(android.net.NetworkInfo.DetailedState.CONNECTED,
                ssid == null ? android.net.ConnectivityManager.TYPE_MOBILE : android.net.ConnectivityManager.TYPE_WIFI, 0, true, android.net.NetworkInfo.State.CONNECTED);
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(info);
        android.net.wifi.WifiManager wm = app.getSystemService(android.net.wifi.WifiManager.class);
        wm.setWifiEnabled(ssid != null);
        android.net.wifi.WifiInfo wi = org.robolectric.shadows.ShadowWifiInfo.newInstance();
        if (ssid != null) {
            org.robolectric.Shadows.shadowOf(wi).setSSID(ssid);
        }
        org.robolectric.Shadows.shadowOf(wm).setConnectionInfo(wi);
        phone.settle();
    }

    static void battery(Phone phone, int level, double celsius) {
        android.content.Intent battery = new android.content.Intent(android.content.Intent.ACTION_BATTERY_CHANGED)
                .putExtra("level", level).putExtra("scale", 100).putExtra("temperature", (int) Math.round(celsius * 10))
                .putExtra("voltage", 4123).putExtra("health", 2).putExtra("technology", "Li-ion").putExtra("plugged", 0);
        org.robolectric.RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        phone.settle();
    }

    static void scroll(Phone phone, String id) {
        View view = phone.find(id);
        if (view instanceof android.widget.ScrollView) {
            view.scrollTo(0, ((android.widget.ScrollView) view).getChildAt(0).getHeight());
        } else if (view instanceof android.widget.AbsListView) {
            ((android.widget.AbsListView) view).setSelection(((android.widget.AbsListView) view).getCount() - 1);
        } else {
            view.scrollTo(0, 5000);
        }
        phone.settle();
    }

    static void uninstall(Phone phone, String pkg) {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).deletePackage(pkg);
        phone.settle();
    }

    /**
     * The kernel's neighbour table the phone would read on the Wi-Fi: two devices on wlan0 (on
     * loopback addresses, so the camera scan's port check stays on this machine), one incomplete
     * entry and one on another interface.
     */
    @Implements(WifiUtil.class)
    public static class ShadowWifiUtil {
        @Implementation
        protected Reader openNeighbourTable() {
            return new StringReader("IP address       HW type     Flags       HW address            Mask     Device\n"
                    + "127.0.0.2        0x1         0x2         aa:bb:cc:dd:ee:01     *        wlan0\n"
                    + "127.0.0.3        0x1         0x2         aa:bb:cc:dd:ee:02     *        wlan0\n"
                    + "127.0.0.4        0x1         0x0         00:00:00:00:00:00     *        wlan0\n"
                    + "127.0.0.5        0x1         0x2         aa:bb:cc:dd:ee:05     *        eth0\n");
        }
    }
}
