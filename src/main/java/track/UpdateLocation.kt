package track

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import api.track.ApiClient

/**
 * Keeps the device's last known network location ("lat,lng") for the tracking, when the app may
 * read it.
 */
object UpdateLocation {
    fun updateTask() {
        val context = ApiClient.INSTANCE.context
        if (context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) return
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return
        val location = runCatching { manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER) }.getOrNull() ?: return
        ApiClient.getStorage().encode("location", "${location.latitude},${location.longitude}")
    }
}
