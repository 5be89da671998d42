/*
 * Binds one bought order into a list row. Plain fields are written only when non-null. The create
 * or pay time and the price follow their own rules. Every action button and the flow label are
 * hidden first, and then the order_status string chooses which to show, which to mark selected,
 * and the colour of the status and price text. For some statuses, group_status then sets the flow
 * text and the label of the contact button.
 */
package com.valneria.sell.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.valneria.base.bean.OrderBuyBean
import com.valneria.base.utils.CopyUtils
import com.valneria.base.utils.ImageUtils
import com.valneria.sell.R

//我购买的
class OrderBuyAdapter : BaseQuickAdapter<OrderBuyBean, BaseViewHolder>(R.layout.order_buy_item_layout) {
    override fun convert(holder: BaseViewHolder, item: OrderBuyBean) {
        val ivGameIcon = holder.getView<ImageView>(R.id.iv_game_icon)
        val ivProtection = holder.getView<ImageView>(R.id.iv_protection)
        val tvGameName = holder.getView<TextView>(R.id.tv_game_name)
        val tvAreaDesc = holder.getView<TextView>(R.id.tv_area_desc)
        val tvOrderStatus = holder.getView<TextView>(R.id.tv_order_status)
        val tvDesc = holder.getView<TextView>(R.id.tv_desc)
        val tvOrderNo = holder.getView<TextView>(R.id.tv_order_no)
        val tvGoodsNo = holder.getView<TextView>(R.id.tv_goods_no)

        val ivCopy = holder.getView<ImageView>(R.id.iv_copy)
        val tvCreateAt = holder.getView<TextView>(R.id.tv_create_at)
        val tvPrice = holder.getView<TextView>(R.id.tv_price)
        val tvCancelReason = holder.getView<TextView>(R.id.tv_cancel_reason)
        val tvCancelOrder = holder.getView<TextView>(R.id.tv_cancel_order)
        val tvApplyAfterSale = holder.getView<TextView>(R.id.tv_apply_after_sale)
        val tvPayNow = holder.getView<TextView>(R.id.tv_pay_now)

        val tvContactCustomer = holder.getView<TextView>(R.id.tv_contact_customer)
        val tvContactExperience = holder.getView<TextView>(R.id.tv_contact_experience)
        val tvFlowStatus = holder.getView<TextView>(R.id.tv_flow_status)

        // A new listener is set on each bind, so the copy icon always copies the goods_sn of the
        // item currently bound, even after the row is recycled. A null goods_sn copies nothing.
        ivCopy.setOnClickListener {
            //复制商品编码
            item.goods_sn?.let { goodsSn -> CopyUtils().copy(context, goodsSn) }
        }
        //icon
        item.icon?.let { ImageUtils.loadImageWithCircle(context, it, ivGameIcon) }
        //买家服务标签 1 是 0 否
        if (item.is_protection == 1) ivProtection.visibility =
            View.VISIBLE else ivProtection.visibility = View.GONE

        //游戏名 tv_game_name
        if (item.game_name != null) tvGameName.text = item.game_name

        //区服  tv_area_desc
        if (item.game_area_service != null) tvAreaDesc.text = item.game_area_service

        //主状态  tv_order_status
        if (item.order_status_desc != null) tvOrderStatus.text = item.order_status_desc

        //描述信息  tv_desc
        if (item.goods_desc_simple != null) tvDesc.text = item.goods_desc_simple

        //订单编号 tv_order_no
        if (item.order_no != null) tvOrderNo.text = "订单编号：${item.order_no}"

        //商品编号  tv_goods_no
        if (item.goods_sn != null) tvGoodsNo.text = "商品编号：${item.goods_sn}"

        //创建时间 /  支付时间 tv_create_at
        if (item.pay_at.isNullOrEmpty()) {
            item.created_at?.let { createdAt ->
                if (createdAt.isEmpty()) tvCreateAt.text = "创建时间：--"
                else tvCreateAt.text = "创建时间：$createdAt"
            }
        } else {
            tvCreateAt.text = "支付时间：${item.pay_at}"
        }


        //价格 tv_price
        if (item.pay_amount != null) tvPrice.text = "￥${item.pay_amount}"

        // These views are reset on every bind so that a recycled row never shows buttons left over
        // from an earlier order. The when below turns on only what the current status needs.
        tvCancelReason.visibility = View.GONE
        tvCancelOrder.visibility = View.GONE
        tvApplyAfterSale.visibility = View.GONE
        tvPayNow.visibility = View.GONE

        tvFlowStatus.visibility = View.GONE
        tvContactExperience.visibility = View.GONE
        tvContactCustomer.visibility = View.GONE

        // Statuses are compared as strings. Any value outside "0" to "7" leaves every button
        // hidden and keeps the colours from the layout or from the last bind.
        when (item.order_status) {
            "0" -> {
                tvCancelOrder.visibility = View.VISIBLE
                // isSelected only sets the view's selected state. It marks this button as the
                // highlighted action next to the cancel button.
                tvPayNow.isSelected = true
                tvPayNow.visibility = View.VISIBLE

                tvOrderStatus.setTextColor(context.resources.getColor(R.color.color_price_yellow))
                tvPrice.setTextColor(context.resources.getColor(R.color.color_price_yellow))
            }
            "1" -> {
                tvContactExperience.visibility = View.VISIBLE
                tvFlowStatus.visibility = View.VISIBLE

                tvContactExperience.isSelected = true
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.color_status_green))
                tvPrice.setTextColor(context.resources.getColor(R.color.color_status_green))
                // Statuses "1" and "2" share this mapping. Group 0 to 3 labels the button "立即验号",
                // group 4 or 5 labels it "立即换绑", and any other value leaves both texts as they
                // were.
                when (item.group_status) {
                    0, 1, 2, 3 -> {
                        tvFlowStatus.text = item.group_status_desc
                        tvContactExperience.text = "立即验号"
                    }
                    4, 5 -> {
                        tvFlowStatus.text = item.group_status_desc
                        tvContactExperience.text = "立即换绑"
                    }
                }
            }
            "2" -> {
                tvContactExperience.visibility = View.VISIBLE
                tvFlowStatus.visibility = View.VISIBLE

                tvContactExperience.isSelected = true
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.color_status_green))
                tvPrice.setTextColor(context.resources.getColor(R.color.color_status_green))
                when (item.group_status) {
                    0, 1, 2, 3 -> {
                        tvFlowStatus.text = item.group_status_desc
                        tvContactExperience.text = "立即验号"
                    }
                    4, 5 -> {
                        tvFlowStatus.text = item.group_status_desc
                        tvContactExperience.text = "立即换绑"
                    }
                }
            }
            "3" -> {
                tvContactCustomer.visibility = View.VISIBLE
                tvFlowStatus.visibility = View.VISIBLE

                tvContactCustomer.isSelected = true
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.color_status_green))
                tvPrice.setTextColor(context.resources.getColor(R.color.color_status_green))
                // In this branch the visible button is tvContactCustomer. The label set here goes
                // to tvContactExperience, which is hidden in status "3".
                when (item.group_status) {
                    6, 7 -> {
                        tvFlowStatus.text = item.group_status_desc
                        tvContactExperience.text = "协议签订"
                    }
                }
            }
            "4" -> {
                tvApplyAfterSale.visibility = View.VISIBLE
                tvApplyAfterSale.isSelected = true
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.color_status_green))
                tvPrice.setTextColor(context.resources.getColor(R.color.color_status_green))
            }
            "5" -> {
                tvContactCustomer.visibility = View.VISIBLE
                tvContactCustomer.isSelected = true

                tvCancelReason.visibility = View.VISIBLE
                // The reason label is shown even when remark is null. In that case it keeps
                // whatever text it already had.
                if (item.remark != null) tvCancelReason.text = "取消原因：${item.remark}"
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.color_A))
                tvPrice.setTextColor(context.resources.getColor(R.color.color_A))
            }
            "6" -> {
                tvFlowStatus.visibility = View.VISIBLE
                tvContactExperience.visibility = View.VISIBLE
                tvContactExperience.isSelected = true
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.color_status_green))
                tvPrice.setTextColor(context.resources.getColor(R.color.color_status_green))
                // Status "6" covers the widest range. For example, group_status 6 shows its
                // description with the label "协议签订", while group 2 gives "立即验号".
                when (item.group_status) {
                    0, 1, 2, 3 -> {
                        tvFlowStatus.text = item.group_status_desc
                        tvContactExperience.text = "立即验号"
                    }
                    4, 5 -> {
                        tvFlowStatus.text = item.group_status_desc
                        tvContactExperience.text = "立即换绑"
                    }
                    6, 7 -> {
                        tvFlowStatus.text = item.group_status_desc
                        tvContactExperience.text = "协议签订"
                    }

                }

            }
            "7" -> {
                // Status "7" matches "5" in colour and button, but it shows no cancel reason.
                tvContactCustomer.visibility = View.VISIBLE
                tvContactCustomer.isSelected = true
                tvOrderStatus.setTextColor(context.resources.getColor(R.color.color_A))
                tvPrice.setTextColor(context.resources.getColor(R.color.color_A))
            }
        }
    }
}
