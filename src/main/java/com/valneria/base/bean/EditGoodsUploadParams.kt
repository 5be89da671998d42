/*
 * Carries a listing as it is submitted: flat fields plus itemList, which pairs each game item id
 * with its chosen values. Here bargain_price defaults to 0, while EditGoodsInfoBean uses -1 for
 * "not chosen".
 */
package com.valneria.base.bean

/** A listing as submitted: the draft's fields, its items with their chosen values, the image paths. */
data class EditGoodsUploadParams(
    var game_id: Int = 0,
    var goods_id: Int = 0,
    var game_region_id: Int = 0,
    var game_server_id: Int = 0,
    var leisure_start_time: String? = null,
    var leisure_end_time: String? = null,
    var reduction_is_open: Int = 0,
    var is_face_protection: Int = 0,
    var reduction_price_proportion: Int = 0,
    var reduction_day: Int = 0,
    var reduction_price_min: String? = null,
    var goods_title: String? = null,
    var camp_card: String? = null,
    var performance_value: String? = null,
    var valuation_price: String? = null,
    var discount_value: String? = null,
    var bargain_price: Float = 0f,
    var introduction: String? = null,
    var price: String? = null,
    var game_account: String? = null,
    var game_password: String? = null,
    var game_password_confirm: String? = null,
    var img_list: MutableList<String>? = null,
    var goods_sparkle: String? = null,
    var itemList: MutableList<ItemList>? = null
) {
    /**
     * One attribute of the listing. Both fields must be given at construction, unlike the outer
     * class where every field has a default.
     */
    data class ItemList(var game_item_id: Int, var value_list: MutableList<ValueList>)

    /**
     * item_value_id identifies the chosen option, and value is its text, which may be null.
     */
    data class ValueList(var item_value_id: Int, var value: String?)
}
