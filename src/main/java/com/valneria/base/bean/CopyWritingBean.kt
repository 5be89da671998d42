package com.valneria.base.bean

/** A piece of copywriting by key: [title] and HTML [content]. */
data class CopyWritingBean(
    var title: String? = null,
    var content: String? = null
)
