/*
 * Suspending wrapper that only forwards to TrackReporter.updateLocation.
 */
package api.track

import track.TrackReporter

suspend fun updateLocationContinuation() {
    TrackReporter
        .updateLocation()
}
