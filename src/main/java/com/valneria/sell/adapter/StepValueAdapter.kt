package com.valneria.sell.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.sell.R

/** Option chips of a mode-2 row; a chip is selected while its value's selected is 1. */
class StepValueAdapter : BaseQuickAdapter<AddsGoodsInfoBean.ItemValueList, BaseViewHolder>(R.layout.step_value_item_layout) {
    override fun convert(holder: BaseViewHolder, item: AddsGoodsInfoBean.ItemValueList) {
        holder.setText(R.id.tv_value, item.value)
        holder.itemView.isSelected = item.selected == 1
    }
}
