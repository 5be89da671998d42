/*
 * Shows one reduced-price goods record in a centered popup with a single action button chosen by
 * the type. Callers must call with() before the popup is created, because onCreate reads the
 * record, type and callback to fill the title and both prices and to wire the button. Clicking the
 * button hands the record to the callback and then closes the popup.
 */
package com.valneria.mine.widgets

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import com.lxj.xpopup.core.CenterPopupView
import com.valneria.base.bean.ReducePriceBuy
import com.valneria.base.ext.toDecimal
import com.valneria.mine.R
import com.valneria.mine.databinding.ItemReducePriceBinding

/** One reduced-price goods in item_reduce_price with the action of its [type]: buy, or deal. */
class ReducePriceDialog(context: Context) : CenterPopupView(context) {
    private var bean = ReducePriceBuy()
    private var type = TYPE_BUY
    private var callBack: ReducePriceCallBack? = null

    fun with(bean: ReducePriceBuy, type: Int, callBack: ReducePriceCallBack) = apply {
        this.bean = bean
        this.type = type
        this.callBack = callBack
    }

    override fun getImplLayoutId() = R.layout.item_reduce_price

    override fun onCreate() {
        super.onCreate()
        // Binds the view that contains line1; the !! throws if no binding is found for it.
        val binding = DataBindingUtil.bind<ItemReducePriceBinding>(findViewById<View>(R.id.line1).parent as View)!!
        binding.tvTitle.text = bean.title
        binding.tvPrice.text = "￥${bean.price.toDecimal()}"
        binding.tvMyPrice.text = "￥${bean.my_price.toDecimal()}"
        // Any type other than TYPE_DEAL, such as 3, falls back to the buy button.
        val action = if (type == TYPE_DEAL) binding.tvDeal else binding.tvBuy
        binding.tvBuy.visibility = if (action == binding.tvBuy) VISIBLE else GONE
        binding.tvDeal.visibility = if (action == binding.tvDeal) VISIBLE else GONE
        action.setOnClickListener {
            callBack?.onCallBack(bean)
            dismiss()
        }
    }

    companion object {
        const val TYPE_BUY = 1
        const val TYPE_DEAL = 2
    }
}
