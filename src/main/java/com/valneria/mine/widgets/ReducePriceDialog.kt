package com.valneria.mine.widgets

import lib.popup.core.PopupBuilderHost
import android.content.Context
import com.valneria.base.bean.ReducePriceBuy

fun showReducePriceDialog(
    context: Context,
    bean: ReducePriceBuy,
    type: Int,
    reducePriceCallBack: ReducePriceCallBack
) {
    // Tapping outside closes the popup, and no dimmed shadow is drawn behind it.
    PopupBuilderHost.Builder(context).dismissOnTouchOutside(true)
        .hasShadowBg(false)
        .asCustom(ReducePriceDialog(context).with(bean, type, reducePriceCallBack))
        .show()
}
