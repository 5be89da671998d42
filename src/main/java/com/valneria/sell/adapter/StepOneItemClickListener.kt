/*
 * Applies a tap on one option of a step-one item. A single-select item keeps exactly one option
 * selected, and a multi-select item flips the tapped option. The listener then posts
 * "preview_notify" and redraws the value adapter.
 */
package com.valneria.sell.adapter

import com.chad.library.adapter.base.listener.OnItemClickListener

import org.greenrobot.eventbus.EventBus

import android.view.View

import com.chad.library.adapter.base.BaseQuickAdapter
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EventBean

class StepOneItemClickListener(
    val item: AddsGoodsInfoBean.StepOne,
    val valueAdapter: StepValueAdapter
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data
        // Every entry in the adapter data is assumed to be an ItemValueList. Any other type throws
        // ClassCastException.
        val itemVal = data[position] as AddsGoodsInfoBean.ItemValueList

        //判断是单选还是多选
        if (item.is_multi_select == 0 && itemVal.selected == 1) return

        // For example, with options A, B and C where A is selected, tapping C sets A=0, B=0 and
        // C=1.
        if (item.is_multi_select == 0) {
            for (i in data.indices) {
                if (i == position) {
                    (data[i] as AddsGoodsInfoBean.ItemValueList).selected = 1
                } else {
                    (data[i] as AddsGoodsInfoBean.ItemValueList).selected = 0
                }

            }

        } else {
            itemVal.selected = if (itemVal.selected == 1) 0 else 1
        }

        EventBus.getDefault().post(EventBean("preview_notify", true))
        // The adapter that is refreshed is the one passed in at construction, not necessarily the
        // adapter that received the click.
        valueAdapter.notifyDataSetChanged()
    }
}
