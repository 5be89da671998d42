package com.valneria.base.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.R
import com.valneria.base.utils.ImageUtils

/** Grid of picked images (String paths) and the "add" tile (a Boolean); each image has its close icon. */
class ImageAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_upload_img) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        if (item is String) {
            ImageUtils.loadImageWithCenterCropAndRound(context, item, 4, holder.getView(R.id.iv_img))
        } else {
            holder.setImageResource(R.id.iv_img, android.R.drawable.ic_input_add)
        }
        holder.setGone(R.id.iv_img_close, item !is String)
    }
}
