package cn.solroto.api.model

/** One tracked event: what happened (category, action, label), an optional value, and when. */
data class TrackEventParam(
    val category: String,
    val action: String,
    val label: String?,
    val value: Long?,
    val extra: OptExtra?
) {
    /** When the event happened, and for ad events the price, ad type and request id. */
    data class OptExtra(
        val ts: Long,
        val ecpm: Double? = null,
        val adType: Int? = null,
        val requestId: String? = null
    )

    companion object {
        @JvmStatic
        fun ping() = TrackEventParam("app", "ping", null, null, OptExtra(System.currentTimeMillis()))

        @JvmStatic
        fun appStart(page: String?) = TrackEventParam("app", "start", page, null, OptExtra(System.currentTimeMillis()))

        @JvmStatic
        fun appStop(page: String?, duration: Long) =
            TrackEventParam("app", "stop", page, duration, OptExtra(System.currentTimeMillis()))

        @JvmStatic
        fun pageShow() = TrackEventParam("page", "show", null, null, OptExtra(System.currentTimeMillis()))

        @JvmStatic
        fun ad(action: String, adPositionId: String, value: Int?, ecpm: Double?, adType: Int?, requestId: String?) =
            TrackEventParam("ad", action, adPositionId, value?.toLong(), OptExtra(System.currentTimeMillis(), ecpm, adType, requestId))
    }
}
