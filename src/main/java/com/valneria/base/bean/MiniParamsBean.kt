package com.valneria.base.bean

/** What the pay mini program is handed (as JSON in its path): the user's token and the order. */
data class MiniParamsBean(val token: String, val order_no: String)
