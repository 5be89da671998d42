/*
 * Shows a ServerSelectPop built from the given server list and listener; back press dismisses it,
 * while taps outside are ignored.
 */
@file:JvmName("ServerSelectPopKt")

package com.valneria.sell.popup

import com.lxj.xpopup.XPopup
import android.content.Context
import com.valneria.base.bean.GameServerBean

fun showServerSelectPop(context: Context, list: List<GameServerBean>,listener: ServerSelectPop.ServerSelectedListener) {
    XPopup.Builder(context)
        .dismissOnBackPressed(true)
        .dismissOnTouchOutside(false)
        .asCustom(ServerSelectPop(context).with(list,listener))
        .show()
}
