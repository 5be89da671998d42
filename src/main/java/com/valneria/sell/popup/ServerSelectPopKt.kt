@file:JvmName("ServerSelectPopKt")

package com.valneria.sell.popup

import popuplib.internal.builder.PopupBuilderHost
import android.content.Context
import com.valneria.base.bean.GameServerBean

fun showServerSelectPop(context: Context, list: List<GameServerBean>,listener: ServerSelectPop.ServerSelectedListener) {
    // Only back press dismisses. The list and listener are bound through with before show.
    PopupBuilderHost.PopupBuilder(context)
        .dismissOnBackPressed(true)
        .dismissOnTouchOutside(false)
        .asCustom(ServerSelectPop(context).with(list,listener))
        .show()
}
