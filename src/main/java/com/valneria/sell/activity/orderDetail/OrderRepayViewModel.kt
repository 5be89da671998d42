package com.valneria.sell.activity.orderDetail

import androidx.lifecycle.MutableLiveData
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.OrderBuyDetailBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository
import com.valneria.sell.activity.buy.fragment.BuyRecordViewModel

/** The order detail: the purchases list's order calls plus the detail, its notice and the return-time switch. */
class OrderRepayViewModel : BuyRecordViewModel() {
    val orderDetailValue = MutableLiveData<OrderBuyDetailBean>()
    val configValue = MutableLiveData<ConfigBean>()
    val changeEditValue = MutableLiveData<Boolean>()

    fun getOrderDetail(orderNo: String) = launch {
        orderDetailValue.value = apiService.getOrderDetail(orderNo).data
    }

    fun getConfig(type: String) = launch {
        handleRequest(DataRepository().getConfig(type), { it?.let { bean -> configValue.value = bean } })
    }

    fun payOrderAgain(payType: String, orderNo: String) = launch {
        payAgainValue.value = apiService.payAgain(orderNo, payType).data
    }

    fun orderEdit(orderNo: String, open: Int) = launch {
        apiService.orderEdit(orderNo, open)
        changeEditValue.value = open == 1
    }
}
