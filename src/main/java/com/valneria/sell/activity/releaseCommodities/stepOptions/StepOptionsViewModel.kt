/*
 * Holds the LiveData fields that the release-commodities options step observes, and starts each
 * server request through launch. When a request succeeds, handleRequest runs the success lambda,
 * which writes the response data into the matching field. getConfig and getConfigCopyWriting use
 * the key string to pick which field to fill, so one method feeds several fields. Some methods
 * hand the work to request helpers and pass them this view model. Both check-code submissions
 * report into the same pair of fields, submitSuccess and submitFail.
 */
package com.valneria.sell.activity.releaseCommodities.stepOptions

import androidx.lifecycle.MutableLiveData
import com.valneria.base.base.BaseViewModel
import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.CopyWritingBean
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.bean.GameServerBean
import com.valneria.base.bean.PsnAuthUrlBean
import com.valneria.base.bean.RealNameBean
import com.valneria.base.bean.SimilarGoodsBean
import com.valneria.base.bean.SubmitWZQrCodeBean
import com.valneria.base.bean.UserHeadInfoBean
import com.valneria.base.bean.WZQrCodeBean
import com.valneria.base.bean.WzQrcodeParam
import com.valneria.base.ext.handleRequest
import com.valneria.base.ext.launch
import com.valneria.base.http.DataRepository

class StepOptionsViewModel : BaseViewModel() {

    /**
     * Holds the fee trial-calculation result. This class never sets it directly; only
     * reckonPayRequest receives the view model.
     */
    val reckonPayValue = MutableLiveData<String>()

    val releaseNotice = MutableLiveData<ConfigBean>()

    val saleAgreement = MutableLiveData<ConfigBean>()

    val sincerityValue = MutableLiveData<ConfigBean>()

    val submitValue = MutableLiveData<Boolean>()

    val similarGoodsValue = MutableLiveData<SimilarGoodsBean>()

    val realNameValue = MutableLiveData<RealNameBean>()

    val authUrlValue = MutableLiveData<PsnAuthUrlBean>()

    val userHeadInfoValue = MutableLiveData<UserHeadInfoBean>()

    val reductionPriceConfigValue = MutableLiveData<CopyWritingBean>()

    val faceConfigValue = MutableLiveData<CopyWritingBean>()

    val piattaformaConfigValue = MutableLiveData<CopyWritingBean>()

    val qrCodeValue = MutableLiveData<WZQrCodeBean>()

    val submitSuccess = MutableLiveData<SubmitWZQrCodeBean>()

    val submitFail = MutableLiveData<String>()

    var gameServerList = MutableLiveData<ArrayList<GameServerBean>>()

    //获取指定配置
    fun getConfig(type: String) = launch {
        // A new DataRepository is built on every call, so no state carries over between requests.
        val response = DataRepository().getConfig(type)
        handleRequest(response, {
            // Any type not listed here still triggers a fetch, but no field changes. For example,
            // getConfig("sale_agreement") fills only saleAgreement.
            when (type) {
                "sale_agreement" -> saleAgreement.value = response.data
                "is_sincere_selling" -> sincerityValue.value = response.data
                "release_notice" -> releaseNotice.value = response.data
            }
        })
    }

    //获取文案配置
    fun getConfigCopyWriting(key: String) = launch {
        val response = DataRepository().getConfigCopyWriting(key)
        handleRequest(response, {
            // The same key-to-field mapping applies here. For example, "submit_face" updates
            // faceConfigValue, and an unlisted key updates nothing.
            when (key) {
                "submit_reduction_price" ->
                    reductionPriceConfigValue.value = response.data

                "submit_face" ->
                    faceConfigValue.value = response.data

                "piattaforma_riferimento_prezzo" ->
                    piattaformaConfigValue.value = response.data
            }
        })
    }

    //获取wz二维码
    fun getWzQrCode(gameId: String, accountType: Int, goodsId: String?) = launch {
        // The label on this names the view model itself, not any receiver the launch block may
        // have.
        wzQrCodeRequest(gameId, accountType, goodsId, this@StepOptionsViewModel)
    }

    //获取hp二维码
    fun getHpQrCode(gameId: String, accountType: Int, goodsId: String?) = launch {
        hpQrCodeRequest(gameId, accountType, goodsId, this@StepOptionsViewModel)
    }

    //费用试算
    fun reckonPayAmount(price: String) = launch {
        reckonPayRequest(price, this@StepOptionsViewModel)
    }

    //上架商品
    fun submitGoods(params: EditGoodsUploadParams) = launch {
        submitGoodsRequest(params, this@StepOptionsViewModel)
    }

    //上传hp查验码结果
    fun submitHpQrcode(params: WzQrcodeParam) = launch {
        val response = DataRepository().submitHpQrcode(params)
        handleRequest(response, {
            // Success and failure go to separate fields, so observers need to watch both to see
            // the outcome.
            submitSuccess.value = response.data
        }, {
            // 失败时通知错误信息
            submitFail.value = response.message
            // The lambda's last expression, true, is the value handed back to handleRequest after
            // the message is posted.
            true
        })
    }

    //上传wz查验码结果
    fun submitWzQrcode(params: WzQrcodeParam) = launch {
        // Shares submitSuccess and submitFail with submitHpQrcode, so an observer cannot tell
        // which submission produced a value.
        val response = DataRepository().submitWzQrcode(params)
        handleRequest(response, {
            submitSuccess.value = response.data
        }, {
            // 失败时通知错误信息
            submitFail.value = response.message
            true
        })
    }

    //获取同类商品
    fun getSimilarSecondGoods(
        server_id: String, price: String, game_id: String,
        role_id: String, goods_id: String, region_id: String, valueList: String
    ) = launch {
        // All seven arguments are Strings passed by position, so swapping two of them compiles
        // without error but sends wrong data.
        val result = DataRepository().similarSecondGoods(
            server_id, price, game_id,
            role_id, goods_id, region_id, valueList
        )
        handleRequest(result, { similarGoodsValue.value = result.data })
    }

    //获取用户实名认证信息
    fun getUserIDCardInfo() = launch {
        val result = DataRepository().getUserIDCardInfo()
        // Only a successful response updates realNameValue; on failure, the last value stays in
        // place.
        handleRequest(result, { realNameValue.value = result.data })
    }

    //获取psn授权地址
    fun getPsnAuthUrl(psnAccount: String, psnName: String, psnIDCardNum: String) = launch {
        // Passes the account, name and ID number on unchanged, without checking them first.
        psnAuthUrlRequest(psnAccount, psnName, psnIDCardNum, this@StepOptionsViewModel)
    }

    //获取用户信息By id
    fun getUserById(userId: String) = launch {
        userByIdRequest(userId, this@StepOptionsViewModel)
    }

    /**
     * 获取游戏区服列表
     * @param gameId 游戏id
     */
    fun getGameServerList(gameId: String) = launch {
        gameServerListRequest(gameId, this@StepOptionsViewModel)
    }

    /**
     * Empty, so this view model does nothing when start is called.
     */
    override fun start() {

    }
}
