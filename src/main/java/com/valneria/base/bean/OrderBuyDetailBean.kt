package com.valneria.base.bean

/** One purchase in full, as the order detail shows it; the goods nested in [goodsInfo]. */
data class OrderBuyDetailBean(
    val order_no: String? = null,
    val order_status: String? = null,
    val status_desc: String? = null,
    val group_status: Int = 0,
    val goods_id: String? = null,
    val goods_sn: String? = null,
    val seller_id: String? = null,
    val game_id: String? = null,
    val game_name: String? = null,
    val icon: String? = null,
    val img: String? = null,
    val goods_desc_simple: String? = null,
    val game_area_service: String? = null,
    val amount: String? = null,
    val pay_amount: String? = null,
    val protection_amount: String? = null,
    val is_protection: Int = 0,
    val is_face_protection: Int = 0,
    val protection_refund_time: Int = 0,
    val is_protection_refund: Int = 0,
    val is_seller_reply: Int = 0,
    val protection_introduce: String? = null,
    val created_at: String? = null,
    val shelf_at: String? = null,
    val pay_at: String? = null,
    val pay_type_str: String? = null,
    val order_close_at: Long = 0,
    val goodsInfo: GoodsDetailBean? = null
)
