package app.ads.ui

import android.app.Activity

/** Whether this activity's class lies in the given package, e.g. an ad SDK's own screen. */
fun Activity.isFromPackage(packageName: String) = javaClass.name.startsWith(packageName)
