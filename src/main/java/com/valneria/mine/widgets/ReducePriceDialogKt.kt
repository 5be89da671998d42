@file:JvmName("ReducePriceDialogKt")

package com.valneria.mine.widgets

import com.lxj.xpopup.XPopup
import android.content.Context
import com.valneria.base.bean.ReducePriceBuy

fun showReducePriceDialog(
    context: Context,
    bean: ReducePriceBuy,
    type: Int,
    reducePriceCallBack: ReducePriceCallBack
) {
    // Tapping outside closes the popup, and no dimmed shadow is drawn behind it.
    XPopup.Builder(context).dismissOnTouchOutside(true)
        .hasShadowBg(false)
        .asCustom(ReducePriceDialog(context).with(bean, type, reducePriceCallBack))
        .show()
}
