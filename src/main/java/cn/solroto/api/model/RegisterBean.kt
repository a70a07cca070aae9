package cn.solroto.api.model

/** The id the server gives a registered device. */
data class RegisterBean(val deviceId: String? = null)
