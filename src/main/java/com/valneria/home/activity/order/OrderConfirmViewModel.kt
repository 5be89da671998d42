package com.valneria.home.activity.order

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.bean.MiniAppConfigBean
import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.bean.PayInfoBean
import com.valneria.base.bean.PayOrderBean
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

/** Loads what the confirm-order screen shows, creates the pay order and polls its status. */
class OrderConfirmViewModel : BaseViewModel() {
    val configValue = MutableLiveData<ConfigBean>()
    val buyAgreementValue = MutableLiveData<ConfigBean>()
    val payInfo = MutableLiveData<PayInfoBean>()
    val payOrderInfo = MutableLiveData<PayOrderBean>()
    val miniAppConfigValue = MutableLiveData<MiniAppConfigBean?>()
    val orderStatus = MutableLiveData<OrderStatusBean>()
    val payTypeValue = MutableLiveData<MutableList<PayTypeBean>>()
    val safeguardConfigList = MutableLiveData<MutableList<LibertyConfigBean>>()

    /** buyers_notice fills configValue, buy_agreement buyAgreementValue. */
    fun getConfig(type: String) = launch {
        handleRequest(DataRepository().getConfig(type), {
            when (type) {
                "buyers_notice" -> configValue.value = it
                "buy_agreement" -> buyAgreementValue.value = it
            }
        })
    }

    fun getPayInfo(goodsId: String) = launch { apiService.getPayInfo(goodsId).data?.let { payInfo.value = it } }

    fun getPayType() = launch { apiService.getPayType().data?.let { payTypeValue.value = it } }

    fun getLibertyConfigData(type: String) =
        launch { apiService.getLibertyConfig(type).data?.let { safeguardConfigList.value = it } }

    fun createPayOrder(goodsId: String, platform: String, isProtection: String, isFaceProtection: String, returnTime: String) =
        launch {
            apiService.createPayOrder(goodsId, platform, isProtection, isFaceProtection, returnTime)
                .data?.let { payOrderInfo.value = it }
        }

    fun getMiniAppServiceConfig(type: String) =
        launch { miniAppConfigValue.value = apiService.getMiniAppServiceConfig(type).data }

    fun getOrderStatus(orderNo: String) = launch { apiService.getOrderStatus(orderNo).data?.let { orderStatus.value = it } }
}
