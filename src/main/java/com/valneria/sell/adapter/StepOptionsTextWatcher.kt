/*
 * Copies each edit of an options text field into the first value of its item, with every space
 * removed, then posts a "base_info" event on the default EventBus.
 */
package com.valneria.sell.adapter

import org.greenrobot.eventbus.EventBus

import android.text.Editable
import android.text.TextWatcher

import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EventBean

class StepOptionsTextWatcher(private val item: AddsGoodsInfoBean.StepOne) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // A null itemValueList skips the write, while an empty list makes get(0) throw. For
        // example, " 12 " is stored as "12".
        item.itemValueList?.get(0)?.value = s.toString().replace(" ", "")
        EventBus.getDefault().post(EventBean("base_info", true))
    }
}
