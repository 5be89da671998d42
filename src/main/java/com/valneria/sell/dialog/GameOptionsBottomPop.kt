/*
 * Bottom sheet that lists one attribute's values in a three-column grid and edits their selected
 * flags in place as the user taps. with must run before the popup is shown, since onCreate reads
 * what it stored.
 */
package com.valneria.sell.dialog

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lxj.xpopup.core.BottomPopupView
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.sell.R
import com.valneria.sell.adapter.StepValueAdapter

/** Picks an attribute's values: tapping marks a value selected (single choice keeps only it); 确定 closes. */
class GameOptionsBottomPop(context: Context) : BottomPopupView(context) {
    private var name: String? = null
    private var single = true
    private var values: MutableList<AddsGoodsInfoBean.ItemValueList> = mutableListOf()

    fun with(name: String, single: Boolean, values: MutableList<AddsGoodsInfoBean.ItemValueList>): GameOptionsBottomPop {
        this.name = name
        this.single = single
        // The caller's list itself is kept, so selections made here show up in it after dismissal.
        this.values = values
        return this
    }

    override fun getImplLayoutId() = R.layout.pop_game_options

    override fun onCreate() {
        findViewById<TextView>(R.id.tv_title).text = name
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener { dismiss() }
        findViewById<RecyclerView>(R.id.rv_options).run {
            layoutManager = GridLayoutManager(context, 3)
            adapter = StepValueAdapter().apply {
                setNewInstance(values)
                // With single choice, tapping index 2 sets that value to 1 and every other value
                // to 0. With multiple choice, tapping a value already at 1 sets it to 0, tapping
                // any other value sets it to 1, and the rest stay unchanged.
                setOnItemClickListener { _, _, position ->
                    values.forEachIndexed { i, value ->
                        if (i == position) value.selected = if (single || value.selected != 1) 1 else 0
                        else if (single) value.selected = 0
                    }
                    notifyDataSetChanged()
                }
            }
        }
    }
}
