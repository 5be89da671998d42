package com.valneria.base.bean

/** One entry of a liberty (service guarantee) config list. */
data class LibertyConfigBean(val title: String? = null, val content: String? = null)
