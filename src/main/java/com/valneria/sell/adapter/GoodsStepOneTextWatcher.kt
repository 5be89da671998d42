/*
 * Mirrors each edit of a step-one text field into the first value of its item, with every space
 * removed, then posts a "preview_notify" event on the default EventBus so that listeners can
 * refresh a preview.
 */
package com.valneria.sell.adapter

import org.greenrobot.eventbus.EventBus

import android.text.Editable
import android.text.TextWatcher

import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EventBean

class GoodsStepOneTextWatcher(val item: AddsGoodsInfoBean.StepOne) :
    TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // When itemValueList is null the write is skipped, but an empty list makes get(0) throw.
        // For example, typing "a b c" stores "abc".
        item.itemValueList?.get(0)?.value = s.toString().replace(" ", "")

        EventBus.getDefault().post(EventBean("preview_notify", true))
    }
}
