package com.valneria.mine.widgets

import com.valneria.base.bean.ReducePriceBuy

/** Told which goods the reduce-price dialog's action was tapped for. */
fun interface ReducePriceCallBack {
    fun onCallBack(bean: ReducePriceBuy)
}
