package com.valneria.base.bean

/** The goods as the buyer pays for it: prices, protection fees, seller, assurances, the buyer's bargain. */
data class PayInfoBean(
    val goods_sn: String? = null,
    val img: String? = null,
    val goodsItemTitle: String? = null,
    val game_area_service: String? = null,
    val price: String? = null,
    val price_original: String? = null,
    val protection_amount: String? = null,
    val face_protection_amount: String? = null,
    val is_face_protection: Int = 0,
    val protection_introduce: String? = null,
    val seller: GoodsDetailBean.Seller? = null,
    val goods_service_assurance: List<GoodsDetailBean.ServiceAssurance>? = null,
    val bargainInfo: BargainInfo? = null
) {
    /** status 1 active: usable_price is paid until expire_time (seconds; currentTime the server's now). */
    data class BargainInfo(
        val status: Int = 0,
        val price: Float? = null,
        val usable_price: String? = null,
        val expire_time: Long? = null,
        val currentTime: Long? = null
    )
}
