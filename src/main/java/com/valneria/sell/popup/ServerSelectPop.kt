/*
 * Bottom sheet that lists regions, then reuses the same list container for the tapped region's
 * servers. It reports the choice through the listener after closing. with must supply the regions
 * and listener before the popup builds its view.
 */
package com.valneria.sell.popup

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.core.BottomPopupView
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.ServerSelectBean
import com.valneria.base.widgets.listRow
import com.valneria.sell.R

/** Picks a region, then one of its servers when it has any. */
class ServerSelectPop(context: Context) : BottomPopupView(context) {
    interface ServerSelectedListener {
        fun selectServer(regionBean: ServerSelectBean, serverBean: ServerSelectBean?)
    }

    private var list: List<GameServerBean> = emptyList()
    private var listener: ServerSelectedListener? = null

    fun with(list: List<GameServerBean>, listener: ServerSelectedListener) = apply {
        this.list = list
        this.listener = listener
    }

    override fun getImplLayoutId() = R.layout.pop_list

    override fun onCreate() {
        show("请选择大区", list.map { it.name to it }) { region ->
            val picked = ServerSelectBean(region.id, region.name)
            val servers = region.server
            // A region whose server list is null or empty ends the pick at once, reporting null as
            // the server.
            if (servers.isNullOrEmpty()) {
                done(picked, null)
            } else {
                show("请选择服务器", servers.map { it.name to it }) { done(picked, ServerSelectBean(it.id, it.name)) }
            }
        }
    }

    private fun <T> show(title: String, rows: List<Pair<String?, T>>, onPick: (T) -> Unit) {
        findViewById<TextView>(R.id.tv_pop_title).text = title
        val container = findViewById<LinearLayout>(R.id.ll_pop_list)
        // Clearing first lets the server rows replace the region rows, and a null name shows as an
        // empty row.
        container.removeAllViews()
        rows.forEach { (name, item) -> container.addView(listRow(context, name ?: "") { onPick(item) }) }
    }

    private fun done(region: ServerSelectBean, server: ServerSelectBean?) {
        // The popup is dismissed before the callback, so the listener runs after closing has
        // begun.
        dismiss()
        listener?.selectServer(region, server)
    }
}
