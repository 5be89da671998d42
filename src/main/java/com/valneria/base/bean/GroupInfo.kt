package com.valneria.base.bean

/** An order's group chat as the chat screen is handed it. */
data class GroupInfo(val id: String?, val img: String?, val title: String?)
