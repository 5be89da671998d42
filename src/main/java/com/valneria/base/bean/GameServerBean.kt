package com.valneria.base.bean

/** A game's region and its servers (none for a region played without servers). */
data class GameServerBean(
    var id: Int = 0,
    var name: String? = null,
    var server: MutableList<Server>? = null
) {
    data class Server(var id: Int = 0, var name: String? = null)
}
