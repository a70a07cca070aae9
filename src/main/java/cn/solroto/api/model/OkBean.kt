package cn.solroto.api.model

/** How many items the server stored. */
data class OkBean(val count: Int = 0)
