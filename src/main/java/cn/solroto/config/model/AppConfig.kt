package cn.solroto.config.model

/**
 * The app's remote config as the config server serves it by code. Every field has a default,
 * so a missing field or no config at all leaves that feature off.
 */
data class AppConfig(
    val switch: Switch = Switch(),
    val totalOpen: Boolean = false,
    val isNewUser: Boolean = false,
    val track_event: TrackEvent = TrackEvent(),
    val home_insert_ad: HomeInsertAd = HomeInsertAd()
) {
    /** Feature switches, 1 for on; extra1 to extra4 are sent by the server but read nowhere. */
    data class Switch(
        val wp_keepalive: Int = 0,
        val clean_tab: Int = 0,
        val info_tab: Int = 0,
        val exit_wp_setting: Int = 0,
        val extra1: Int = 0,
        val extra2: Int = 0,
        val extra3: Int = 0,
        val extra4: Int = 0
    )

    /** Event reporting: on when enabled is 1, for percent of devices, flushed every interval seconds. */
    data class TrackEvent(
        val enabled: Int = 0,
        val percent: Int = 100,
        val exclude: String = "",
        val interval: Int = 0
    )

    /** The home interstitial: first show and repeat interval in seconds, and shows a day. */
    data class HomeInsertAd(
        val first_show: Int = 0,
        val show_interval: Int = 0,
        val show_limit: Int = 0
    )
}
