/*
 * Sends a refund request for an order and reports success through refundValue, which is set to
 * true only after the API call returns without throwing.
 */
package com.valneria.sell.activity.applyRefund

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.ext.launch

class ApplyRefundViewModel : BaseViewModel() {

    val refundValue = MutableLiveData<Boolean>()

    override fun start() {

    }

    fun applyRefund(orderNo: String, type: Int, desc: String) {
        launch({
            apiService.applyRefund(orderNo, type, desc)
            refundValue.value = true
        })
    }
}
