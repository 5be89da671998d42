package com.valneria.base.http

import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.GameServerBean

/** Backend calls that answer the envelope whatever its code (for handleRequest). */
class DataRepository {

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

    private suspend fun <T> envelope(call: suspend () -> BaseResponse<T>): BaseResponse<T> =
        try {
            call()
        } catch (e: ApiException) {
            BaseResponse(e.code, e.message, null)
        }
}
