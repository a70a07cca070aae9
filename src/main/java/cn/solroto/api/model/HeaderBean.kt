package cn.solroto.api.model

/** What a device registers with: the app, its channel and the device's own ids. */
data class HeaderBean(
    val packageName: String,
    val appVersion: String,
    val channel: String,
    val androidId: String,
    val oaid: String,
    val model: String,
    val osVersion: Int,
    val installTime: String,
    val antiCode: String
)
