package com.valneria.base.bean

/** A region or server picked in ServerSelectPop. */
data class ServerSelectBean(val id: Int, val name: String?)
