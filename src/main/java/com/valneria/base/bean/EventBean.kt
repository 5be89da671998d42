package com.valneria.base.bean

/** A message on the event bus: [type] names it, [data] carries its value. */
data class EventBean(val type: String, val data: Any? = null)
