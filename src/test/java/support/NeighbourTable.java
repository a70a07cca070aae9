package support;

import java.io.Reader;
import java.io.StringReader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import app.wifi.WifiUtil;

/**
 * The kernel's neighbour table the phone would read on the Wi-Fi, in place of this machine's: two
 * devices on wlan0 (on loopback addresses, so the camera scan's port check stays on this machine),
 * one incomplete entry and one on another interface.
 */
@Implements(WifiUtil.class)
public class NeighbourTable {
    @Implementation
    protected Reader openNeighbourTable() {
        return new StringReader("IP address       HW type     Flags       HW address            Mask     Device\n"
                + "127.0.0.2        0x1         0x2         aa:bb:cc:dd:ee:01     *        wlan0\n"
                + "127.0.0.3        0x1         0x2         aa:bb:cc:dd:ee:02     *        wlan0\n"
                + "127.0.0.4        0x1         0x0         00:00:00:00:00:00     *        wlan0\n"
                + "127.0.0.5        0x1         0x2         aa:bb:cc:dd:ee:05     *        eth0\n");
    }
}
