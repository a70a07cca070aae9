/*
 * Supplies device identifiers to an SDK through IDParams: IMEIs read from TelephonyManager and an
 * OAID read from ApiClient storage. Every failure or unsupported case yields an empty list rather
 * than an exception.
 */
package app.ads;

import api.track.ApiClient;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.sdk.engine.IDParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.util2.AppUtils;

import android.text.TextUtils;

public final class DeviceIdProvider implements IDParams {
  public final Application application;

  public DeviceIdProvider(Application application) {
    this.application = application;
  }


  @Override
  public List<String> getIDList() {
    List<String> list;
    final Context context = application;
    if (context == null) {
      list = Collections.emptyList();
    } else {
      try {
        final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
          list = Collections.emptyList();
        } else {

          // Above API 28 no IMEI lookup is tried, so the list is always empty there.
          if (Build.VERSION.SDK_INT > 28/* Android P */) {
            list = Collections.emptyList();
          } else if (Build.VERSION.SDK_INT >= 26/* Android Oreo */) {
            // API 26 to 28 reads one IMEI per slot; a dual-SIM device gives phoneCount 2 and up to
            // two entries, with empty slots skipped.
            final int phoneCount = tm.getPhoneCount();
            list = new ArrayList<>(phoneCount + 1);
            for (int i = 0; i < phoneCount; i++) {
              final String imei = tm.getImei(i);
              if (!TextUtils.isEmpty(imei)) {
                // Locale.US keeps lowercasing independent of the device's default locale.
                list.add(imei.toLowerCase(Locale.US));
              }
            }
          } else {

            // Before API 26 only the single getDeviceId value is read.
            list = new ArrayList<>(1);

            final String imei = tm.getDeviceId();
            if (!TextUtils.isEmpty(imei)) {
              list.add(imei.toLowerCase(Locale.US));
            }
          }
        }
      } catch (final Exception exception) {
        // Covers, for example, a SecurityException when the phone-state permission is missing.
        list = Collections.emptyList();
        Log.v("DeviceUtil", "getIMEI meets exception");
      }
    }
    AppUtils.checkNotNullMessage(list, "getIMEI(application)");
    return list;
  }

  @Override
  public String getOaid() {
    final String oaid = ApiClient.INSTANCE.getStorage().decodeString("oaid");
    // A missing value becomes an empty string, so callers never get null.
    return (oaid == null) ? "" : oaid;
  }
}
