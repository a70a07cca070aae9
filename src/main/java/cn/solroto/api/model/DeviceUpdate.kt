package cn.solroto.api.model

/** What changed on a registered device: its last location ("lat,lng") or its anti-check code. */
data class DeviceUpdate(val location: String? = null, val atid: String? = null)
