package com.valneria.base.bean

/** The order card sent into a chat with the waiter. */
data class GoodsOrderCardBean(
    val goods_desc_simple: String,
    val icon: String,
    val order_no: String,
    val pay_amount: String,
    val goods_img: String,
    val goods_id: String,
    val game_name: String,
    val goods_sn: String
)
