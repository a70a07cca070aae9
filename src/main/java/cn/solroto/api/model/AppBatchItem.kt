package cn.solroto.api.model

/** One installed app, as the app list report sends it. */
data class AppBatchItem(val packageName: String, val appName: String)
