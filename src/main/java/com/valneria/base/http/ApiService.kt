package com.valneria.base.http

import com.valneria.base.bean.GroupChatBean
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.bean.MiniAppConfigBean
import com.valneria.base.bean.OrderBuyBean
import com.valneria.base.bean.OrderBuyDetailBean
import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.bean.PayInfoBean
import com.valneria.base.bean.PayOrderBean
import com.valneria.base.bean.PayTypeBean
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

    // orders
    /** The user's purchases with [status] ("" all), [key] in the number or text, or one [orderNo]; pages of 10. */
    @GET("order/buyList")
    suspend fun getUserBuyList(
        @Query("status") status: String?,
        @Query("page") page: Int,
        @Query("key") key: String?,
        @Query("order_no") orderNo: String?
    ): BaseResponse<MutableList<OrderBuyBean>>

    @GET("order/detail")
    suspend fun getOrderDetail(@Query("order_no") orderNo: String): BaseResponse<OrderBuyDetailBean>

    @GET("order/status")
    suspend fun getOrderStatus(@Query("order_no") orderNo: String): BaseResponse<OrderStatusBean>

    /** action "cancel" or "cancelRefund". */
    @FormUrlEncoded
    @POST("order/operation")
    suspend fun orderOperation(@Field("order_no") orderNo: String, @Field("action") action: String): BaseResponse<Any?>

    @FormUrlEncoded
    @POST("order/payAgain")
    suspend fun payAgain(@Field("order_no") orderNo: String, @Field("pay_type") payType: String): BaseResponse<PayOrderBean>

    /** The return-time protection switch, 1 on. */
    @FormUrlEncoded
    @POST("order/edit")
    suspend fun orderEdit(@Field("order_no") orderNo: String, @Field("is_protection_refund") open: Int): BaseResponse<Any?>

    /** type is the 1-based reason. */
    @FormUrlEncoded
    @POST("order/applyRefund")
    suspend fun applyRefund(@Field("order_no") orderNo: String, @Field("type") type: Int, @Field("desc") desc: String): BaseResponse<Any?>

    @FormUrlEncoded
    @POST("chat/createGroup")
    suspend fun createGroupChat(@Field("order_no") orderNo: String): BaseResponse<GroupChatBean>

    /** The id of the game's customer-service user. */
    @GET("game/waiter")
    suspend fun getWaiter(@Query("game_id") gameId: String): BaseResponse<String>

    @GET("pay/types")
    suspend fun getPayType(): BaseResponse<MutableList<PayTypeBean>>

    @GET("config/miniApp")
    suspend fun getMiniAppServiceConfig(@Query("type") type: String): BaseResponse<MiniAppConfigBean>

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
