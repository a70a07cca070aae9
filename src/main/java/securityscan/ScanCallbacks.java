package securityscan;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import ads.reward.DispatchRunner;
import app.model3.DeviceItem;
import app.wifi.WifiUtil;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The Wi-Fi measure: on a worker thread it reads the devices on the Wi-Fi and times how long the
 * gateway takes to answer, then hands the result to the main thread (DispatchRunner kind 3, which
 * calls WiFiSecurityMeasureFragment.runPendingTask).
 */
public final class ScanCallbacks {

    public interface ResultListener {
        void onResult(List list);
    }

    public final ResultListener listener;
    public List<DeviceItem> devices = new ArrayList<>();
    /** Milliseconds the gateway took to answer; 0 when it could not be measured. */
    public long delay;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Disposable work;

    public ScanCallbacks(ResultListener listener) {
        this.listener = listener;
    }

    public void start(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        work = Schedulers.io().scheduleDirect(() -> {
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                devices = new WifiUtil().getOnlineDevices();
                delay = measureGateway(wifiManager.getDhcpInfo());
            }
            handler.post(new DispatchRunner(this, 3));
        });
    }

    public void cancel() {
        if (work != null) {
            work.dispose();
        }
        handler.removeCallbacksAndMessages(null);
    }

    private static long measureGateway(DhcpInfo dhcp) {
        if (dhcp == null || dhcp.gateway == 0) {
            return 0;
        }
        int ip = dhcp.gateway;
        // DhcpInfo keeps the address with its first byte lowest.
        byte[] address = {(byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24)};
        try {
            long start = System.currentTimeMillis();
            if (InetAddress.getByAddress(address).isReachable(1000)) {
                return Math.max(1, System.currentTimeMillis() - start);
            }
        } catch (Exception e) {
            // unreachable: not measured
        }
        return 0;
    }
}
