package cn.solroto.api.model

/** A tracking server answer: code 200 with data on success. */
data class DeviceApiRes<T>(val code: Int = 0, val message: String? = null, val data: T? = null)
