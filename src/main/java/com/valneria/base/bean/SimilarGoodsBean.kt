package com.valneria.base.bean

/** Goods like the one being listed, their average price and the valuation the server derives from them. */
data class SimilarGoodsBean(
    var list: List<GoodsList>? = null,
    var averagePrice: String? = null,
    var performance_value: String? = null,
    var valuation_price: String? = null,
    var discount_value: String? = null
) {
    data class GoodsList(
        var id: String? = null,
        var goods_desc_simple: String? = null,
        var price: String? = null,
        var img: String? = null,
        var server_name: String? = null
    )
}
