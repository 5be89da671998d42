package com.valneria.base.bean

/** Goods as an order nests them: the seller, the title and the service assurances. */
data class GoodsDetailBean(
    val seller: Seller? = null,
    val goods_title: String? = null,
    val goods_service_assurance: List<ServiceAssurance>? = null
) {
    data class Seller(
        val avatar: String? = null,
        val nickname: String? = null,
        val is_certified: Int = 0,
        val is_face: Int = 0,
        val leisure_time_str: String? = null,
        val leisure_time_end_str: String? = null
    )

    /** One service the goods carry: its title and what it promises. */
    data class ServiceAssurance(val title: String? = null, val content: String? = null)
}
