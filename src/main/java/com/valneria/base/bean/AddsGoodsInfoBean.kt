package com.valneria.base.bean

/** A game's listing template: the base-info rows (stepOne) and the form rows (stepTwo). */
data class AddsGoodsInfoBean(
    var stepOne: MutableList<StepOne>? = null,
    var stepTwo: MutableList<StepOne>? = null,
    var is_verify: Int = 0,
    var is_tencent: Int = 0,
    var goodsItemTitle: String? = null
) {
    /** One attribute row: mode 1 a text (its first value), mode 2 options picked by selected. */
    data class StepOne(
        var game_item_id: Int = 0,
        var name: String? = null,
        var mode: Int = 0,
        var is_required: Int = 0,
        var is_multi_select: Int = 0,
        var img: String? = null,
        var itemValueList: MutableList<ItemValueList>? = null
    )

    data class ItemValueList(
        var item_value_id: Int = 0,
        var value: String? = null,
        var placeholder: String? = null,
        var selected: Int = 0
    )
}
