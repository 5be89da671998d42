/*
 * Shows the bargain type sheet with the listener attached; back press closes it, but an outside
 * tap does not.
 */
@file:JvmName("BargainTypeSelectPopKt")

package com.valneria.sell.popup

import com.lxj.xpopup.XPopup
import android.content.Context

fun showBargainTypeSelectPop(context: Context, listener: BargainTypeSelectPop.SelectListener) {
    XPopup.Builder(context)
        .dismissOnBackPressed(true)
        .dismissOnTouchOutside(false)
        .asCustom(BargainTypeSelectPop(context).with(listener))
        .show()
}
