/*
 * Wraps ApiService calls so that any server answer comes back as an envelope. HttpClient throws
 * ApiException for a non-success code. envelope catches it and rebuilds a BaseResponse with that
 * code and message and no data, which handleRequest then routes to its error path. Network and
 * parse failures are not ApiException and still propagate, so launch reports them. The hp and wz
 * methods each share one endpoint and differ only in the game path segment.
 */
package com.valneria.base.http

import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.bean.WzQrcodeParam
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.GameServerBean

/** Backend calls that answer the envelope whatever its code (for handleRequest). */
class DataRepository {

    /**
     * Read through a getter each time, but HttpClient.apiService is built lazily once, so every
     * call uses the same instance.
     */
    private val api get() = HttpClient.apiService

    suspend fun idCardVerify(name: String, idCard: String, mode: Int): BaseResponse<Any?> =
        envelope { api.idCardVerify(name, idCard, mode) }

    // publish
    suspend fun getGameServerList(gameId: String): BaseResponse<ArrayList<GameServerBean>> =
        envelope { api.getGameServerList(gameId) }

    suspend fun getAddsGoodsInfo(gameId: String): BaseResponse<AddsGoodsInfoBean> =
        envelope { api.getAddsGoodsInfo(gameId) }

    suspend fun getEditGoodsInfo(goodsId: String): BaseResponse<EditGoodsInfoBean> =
        envelope { api.getEditGoodsInfo(goodsId) }

    // listing
    suspend fun getConfig(type: String) = envelope { api.getConfig(type) }

    suspend fun getConfigCopyWriting(key: String) = envelope { api.getConfigCopyWriting(key) }

    suspend fun reckonPay(price: String) = envelope { api.reckonPay(price) }

    suspend fun submitGoods(params: EditGoodsUploadParams) = envelope { api.submitGoods(params) }

    suspend fun similarSecondGoods(
        serverId: String, price: String, gameId: String, roleId: String,
        goodsId: String, regionId: String, valueList: String
    ) = envelope { api.similarSecondGoods(serverId, price, gameId, roleId, goodsId, regionId, valueList) }

    suspend fun goodsByIds(ids: String) = envelope { api.goodsByIds(ids) }

    suspend fun userById(userId: String) = envelope { api.userById(userId) }

    suspend fun hpQrCode(gameId: String, accountType: Int, goodsId: String?) =
        envelope { api.qrCode("hp", gameId, accountType, goodsId) }

    suspend fun wzQrCode(gameId: String, accountType: Int, goodsId: String?) =
        envelope { api.qrCode("wz", gameId, accountType, goodsId) }

    suspend fun submitHpQrcode(params: WzQrcodeParam) = envelope { api.submitQrcode("hp", params) }

    suspend fun submitWzQrcode(params: WzQrcodeParam) = envelope { api.submitQrcode("wz", params) }

    suspend fun getUserIDCardInfo() = envelope { api.getUserIDCardInfo() }

    suspend fun psnAuthUrl(account: String, name: String, idCard: String) =
        envelope { api.psnAuthUrl(account, name, idCard) }

    /**
     * Only ApiException is caught; cancellation and every other exception pass through unchanged.
     */
    private suspend fun <T> envelope(call: suspend () -> BaseResponse<T>): BaseResponse<T> =
        try {
            call()
        } catch (e: ApiException) {
            // For example, an answer with code 500 and message "x" arrives here as
            // BaseResponse(500, "x", null), so isSuccess is false.
            BaseResponse(e.code, e.message, null)
        }
}
