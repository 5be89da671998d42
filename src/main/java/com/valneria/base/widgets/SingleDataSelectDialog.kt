package com.valneria.base.widgets

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.valneria.base.R

/** A bottom list of [data] under [title]: tapping an entry closes it and hands the entry to [listener]. */
class SingleDataSelectDialog(
    context: Context,
    private val data: List<Any>,
    private val title: String,
    private val listener: ConfirmListener
) : BottomPopupView(context) {
    interface ConfirmListener {
        fun select(data: Any)
    }

    override fun getImplLayoutId() = R.layout.pop_list

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_pop_title).text = title
        val rows = findViewById<LinearLayout>(R.id.ll_pop_list)
        data.forEach { item ->
            rows.addView(listRow(context, "$item") {
                dismiss()
                listener.select(item)
            })
        }
    }
}

/** A tappable row of a pop_list. */
fun listRow(context: Context, text: String, onTap: () -> Unit) = TextView(context).apply {
    this.text = text
    setPadding(0, 30, 0, 30)
    gravity = android.view.Gravity.CENTER
    setOnClickListener { onTap() }
}

/** Picks one of [data]; [select] gets the value, its position and the column (0: one column). */
fun showSingleDataSelectDialog(
    context: Context,
    list: List<Any>,
    title: String,
    onSelect: (value: Any, position: Int, index: Int) -> Unit
) {
    XPopup.Builder(context).asCustom(
        SingleDataSelectDialog(context, list, title, object : SingleDataSelectDialog.ConfirmListener {
            override fun select(data: Any) = onSelect(data, list.indexOf(data), 0)
        })
    ).show()
}
