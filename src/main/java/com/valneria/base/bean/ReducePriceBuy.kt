package com.valneria.base.bean

/** A goods on price reduction the user bid on: its title, current price and the user's offer. */
data class ReducePriceBuy(var title: String? = null, var price: String? = null, var my_price: String? = null)
