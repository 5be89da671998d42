package com.valneria.sell.activity.buy.fragment

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.GroupInfo
import com.valneria.base.bean.MiniAppConfigBean
import com.valneria.base.bean.OrderBuyBean
import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.bean.PayOrderBean
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.ext.launch

/** The purchases list and the order calls it shares with the order detail. */
open class BuyRecordViewModel : BaseViewModel() {
    val userBuyListValue = MutableLiveData<MutableList<OrderBuyBean>>()
    val singleData = MutableLiveData<List<OrderBuyBean>>()
    val operationValue = MutableLiveData<Boolean>()
    val payAgainValue = MutableLiveData<PayOrderBean>()
    val miniAppConfigValue = MutableLiveData<MiniAppConfigBean?>()
    val orderStatus = MutableLiveData<OrderStatusBean>()
    val groupChatValue = MutableLiveData<GroupInfo>()
    val waiterValue = MutableLiveData<String>()
    val payTypeValue = MutableLiveData<MutableList<PayTypeBean>>()

    fun getUserBuyList(status: String?, page: Int, key: String?) = launch {
        userBuyListValue.value = apiService.getUserBuyList(status, page, key, null).data
    }

    /** The order as a one-row list if it still has [status] (empty otherwise). */
    fun getSingleData(status: String?, orderNo: String) = launch {
        singleData.value = apiService.getUserBuyList(status, 1, null, orderNo).data
    }

    fun orderOperation(orderNo: String, action: String) = launch {
        apiService.orderOperation(orderNo, action)
        operationValue.value = true
    }

    /** Alipay answers a pay text; WeChat goes on to the pay mini program's config. */
    fun payAgain(orderNo: String, payType: String) = launch {
        payAgainValue.value = apiService.payAgain(orderNo, payType).data
        if (payType == "wechat") getMiniAppServiceConfig("1")
    }

    fun getMiniAppServiceConfig(type: String) = launch {
        miniAppConfigValue.value = apiService.getMiniAppServiceConfig(type).data
    }

    fun getOrderStatus(orderNo: String) = launch {
        orderStatus.value = apiService.getOrderStatus(orderNo).data
    }

    fun createGroupChat(orderNo: String) = launch {
        groupChatValue.value = apiService.createGroupChat(orderNo).data
    }

    fun getWaiter(gameId: String) = launch {
        waiterValue.value = apiService.getWaiter(gameId).data
    }

    fun getPayType() = launch {
        payTypeValue.value = apiService.getPayType().data
    }
}
