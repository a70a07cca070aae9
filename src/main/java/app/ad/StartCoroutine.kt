/*
 * Delays the first home interstitial attempt by the configured first_show seconds.
 */
package app.ad

import config.ConfigManager
import kotlinx.coroutines.delay

suspend fun startCoroutine() {
    delay((ConfigManager.appConfig.home_insert_ad.first_show * 1000L))
    AppInteractionAdManager.showIfAllowed()
}
