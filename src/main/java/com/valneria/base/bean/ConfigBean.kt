package com.valneria.base.bean

/** A server setting by type (agreements, notices, switches): [name] its title, [content] its text or HTML. */
data class ConfigBean(
    var name: String? = null,
    var content: String? = null
)
