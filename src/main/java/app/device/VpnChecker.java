/*
 * Returns code 1011 when the active network uses VPN transport, else 0, reading this through the
 * connectivity service.
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * 1011 when the active network goes through a VPN, else 0: one of the device checks.
 */
public final class VpnChecker {

    private VpnChecker() {
    }

    public static int check(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        Network network = manager.getActiveNetwork();
        // With no active network, or no capabilities for it, the result is 0, just as it is
        // without a connectivity service.
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) ? 1011 : 0;
    }
}
