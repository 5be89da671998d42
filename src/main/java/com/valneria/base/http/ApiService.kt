package com.valneria.base.http

import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.bean.PayInfoBean
import com.valneria.base.bean.PayOrderBean
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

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

    // pay
    @GET("goods/payInfo")
    suspend fun getPayInfo(@Query("goods_id") goodsId: String): BaseResponse<PayInfoBean>

    @GET("config/liberty")
    suspend fun getLibertyConfig(@Query("type") type: String): BaseResponse<MutableList<LibertyConfigBean>>

    /** Protection flags "1"/"0"; returnTime "" when that option is off. The server computes the total. */
    @FormUrlEncoded
    @POST("order/createPayOrder")
    suspend fun createPayOrder(
        @Field("goods_id") goodsId: String,
        @Field("platform") platform: String,
        @Field("is_protection") isProtection: String,
        @Field("is_face_protection") isFaceProtection: String,
        @Field("return_time") returnTime: String
    ): BaseResponse<PayOrderBean>
}
