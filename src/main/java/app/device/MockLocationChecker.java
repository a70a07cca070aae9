/*
 * Reports whether the device location looks simulated, returning 1002 if so and 0 otherwise. It
 * checks the secure mock_location setting first, then the last known fix from providers the app
 * has permission to read.
 */
package app.device;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

public class MockLocationChecker {

   @SuppressLint("MissingPermission")
   public static int detectMockLocation(Context context) {
      // A nonzero setting returns 1002 before any location service is queried.
      boolean enabled = Settings.Secure.getInt(context.getContentResolver(), "mock_location", 0) != 0;
      if (enabled) {
         return 1002;
      }
      try {
         LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
         Location lastKnownLocation = null;
         // Below API 23 no fix is read, so only the setting decides the result.
         if (Build.VERSION.SDK_INT >= 23) {

            if (context.checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
               lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
               if (lastKnownLocation == null) {
                  lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
               }
            }

            // The network provider is tried only when the fine-location providers gave no fix and
            // coarse permission is granted.
            if (lastKnownLocation == null
                    && context.checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
               lastKnownLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
         }
         if (lastKnownLocation != null && lastKnownLocation.isFromMockProvider()) {
            return 1002;
         }
      } catch (Exception e) {
         // Any failure from the location service falls through to a result of 0.
         e.printStackTrace();
      }
      return 0;
   }
}
