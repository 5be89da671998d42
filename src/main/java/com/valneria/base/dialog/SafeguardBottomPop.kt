/*
 * Lists each service assurance as two plain TextViews, title then content, appended to the sheet's
 * container in list order. showSafeguardBottomPop builds and shows one.
 */
package com.valneria.base.dialog

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valneria.base.R
import com.valneria.base.bean.GoodsDetailBean

/** Bottom sheet listing the goods' service assurances, each title over its content. */
class SafeguardBottomPop(context: Context, private val list: List<GoodsDetailBean.ServiceAssurance>) :
    BottomPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.pop_safeguard

    override fun onCreate() {
        val container = findViewById<LinearLayout>(R.id.ll_safeguard_list)
        // Each entry adds two views. An empty list adds nothing, leaving only what the layout
        // already holds.
        list.forEach {
            // These TextViews use the default style, and a null title or content shows as empty.
            container.addView(TextView(context).apply { text = it.title })
            container.addView(TextView(context).apply { text = it.content })
        }
        findViewById<View>(R.id.tv_close).setOnClickListener { dismiss() }
    }
}

fun showSafeguardBottomPop(context: Context, list: List<GoodsDetailBean.ServiceAssurance>) {
    XPopup.Builder(context).asCustom(SafeguardBottomPop(context, list)).show()
}
