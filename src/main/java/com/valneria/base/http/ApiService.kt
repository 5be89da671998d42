package com.valneria.base.http

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.GameServerBean

/**
 * The app's backend endpoints. Each returns the envelope; a non-success envelope is thrown as
 * [ApiException] (see [HttpClient]), which [DataRepository] turns back into the envelope.
 */
interface ApiService {

    /** Real-name verification; mode 0 first verification, 1 update. */
    @FormUrlEncoded
    @POST("user/idCardVerify")
    suspend fun idCardVerify(
        @Field("real_name") name: String,
        @Field("id_card") idCard: String,
        @Field("mode") mode: Int
    ): BaseResponse<Any?>

    // publish: regions and servers, listing template, own listing's draft
    @GET("game/serverList")
    suspend fun getGameServerList(@Query("game_id") gameId: String): BaseResponse<ArrayList<GameServerBean>>

    @GET("goods/addInfo")
    suspend fun getAddsGoodsInfo(@Query("game_id") gameId: String): BaseResponse<AddsGoodsInfoBean>

    @GET("goods/editInfo")
    suspend fun getEditGoodsInfo(@Query("goods_id") goodsId: String): BaseResponse<EditGoodsInfoBean>
}
