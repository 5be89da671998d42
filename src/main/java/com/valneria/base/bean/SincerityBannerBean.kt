package com.valneria.base.bean

/** One advantage row on the sincerity-sell screen. */
data class SincerityBannerBean(val title: String, val content: String, val icon: Int)
