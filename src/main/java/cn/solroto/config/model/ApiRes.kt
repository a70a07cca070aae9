package cn.solroto.config.model

/** A config server answer: code 200 with data on success. */
data class ApiRes<T>(val code: Int = 0, val message: String? = null, val data: T? = null)
