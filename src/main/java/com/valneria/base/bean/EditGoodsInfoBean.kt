package com.valneria.base.bean

/** The listing being published or edited (the draft CacheManager keeps); bargain_price -1 means not chosen. */
data class EditGoodsInfoBean(
    var id: Int = 0,
    var game_id: String? = null,
    var game_region_id: Int = 0,
    var game_server_id: Int = 0,
    var gameItemMap: AddsGoodsInfoBean? = null,
    var goods_title: String? = null,
    var introduction: String? = null,
    var goods_sparkle: String? = null,
    var price: String? = null,
    var bargain_price: Float = -1f,
    var game_account: String? = null,
    var game_password: String? = null,
    var game_password_confirm: String? = null,
    var leisure_start_time: String? = null,
    var leisure_end_time: String? = null,
    var reduction_is_open: Int = 0,
    var reduction_day: Int = 0,
    var reduction_price_proportion: Int = 0,
    var reduction_price_min: String? = null,
    var is_face_protection: Int = 0,
    var is_face: Int = 0,
    var camp_card: String? = null,
    var roleList: MutableList<RoleListBean>? = null,
    var imgList: MutableList<String>? = null
)
