/*
 * Suspending wrapper that only forwards to TrackReporter.updateAtid.
 */
package api.track

import track.TrackReporter

suspend fun updateAtidContinuation() {
    TrackReporter.updateAtid()
}
