package com.valneria.base.bean

/** The logged-in user as the app keeps it. */
data class UserBean(
    var id: String? = null,
    var mobile: String? = null
)
