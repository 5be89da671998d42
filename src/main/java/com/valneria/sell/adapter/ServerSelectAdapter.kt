/*
 * Uses the same selection scheme as RegionSelectAdapter, applied to a region's Server items.
 * Setting the id triggers a full notifyDataSetChanged, and convert marks a row selected by
 * comparing ids.
 */
package com.valneria.sell.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.GameServerBean
import com.valneria.sell.R

/** A region's servers; the one whose id was given to setCheckedId shows selected. */
class ServerSelectAdapter : BaseQuickAdapter<GameServerBean.Server, BaseViewHolder>(R.layout.server_select_item_layout) {
    /**
     * 0 means nothing is chosen, unless some server's id is 0.
     */
    private var checkedId = 0

    fun setCheckedId(id: Int) {
        checkedId = id
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: GameServerBean.Server) {
        holder.setText(R.id.tv_name, item.name)
        holder.itemView.isSelected = item.id == checkedId
    }
}
