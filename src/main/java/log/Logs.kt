@file:JvmName("SdkLogger")

package log

import android.util.Log

/** Debug line of the ad flows, under the ad SDK's log tag. */
fun logDebug(message: String) {
    Log.d("MadLog", message)
}
