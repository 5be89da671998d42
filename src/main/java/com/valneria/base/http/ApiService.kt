package com.valneria.base.http

import com.valneria.base.bean.ConfigBean
import com.valneria.base.bean.CopyWritingBean
import com.valneria.base.bean.EditGoodsUploadParams
import com.valneria.base.bean.GroupInfo
import com.valneria.base.bean.LibertyConfigBean
import com.valneria.base.bean.MiniAppConfigBean
import com.valneria.base.bean.OrderBuyBean
import com.valneria.base.bean.OrderBuyDetailBean
import com.valneria.base.bean.OrderStatusBean
import com.valneria.base.bean.PayInfoBean
import com.valneria.base.bean.PayOrderBean
import com.valneria.base.bean.PayTypeBean
import com.valneria.base.bean.PsnAuthUrlBean
import com.valneria.base.bean.RealNameBean
import com.valneria.base.bean.SimilarGoodsBean
import com.valneria.base.bean.SubmitWZQrCodeBean
import com.valneria.base.bean.UserHeadInfoBean
import com.valneria.base.bean.WZQrCodeBean
import com.valneria.base.bean.WzQrcodeParam
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import com.valneria.base.bean.AddsGoodsInfoBean
import com.valneria.base.bean.EditGoodsInfoBean
import com.valneria.base.bean.GameServerBean
import retrofit2.http.Path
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
    suspend fun createGroupChat(@Field("order_no") orderNo: String): BaseResponse<GroupInfo>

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

    // publish: regions and servers, listing template, own listing's draft
    @GET("game/serverList")
    suspend fun getGameServerList(@Query("game_id") gameId: String): BaseResponse<ArrayList<GameServerBean>>

    @GET("goods/addInfo")
    suspend fun getAddsGoodsInfo(@Query("game_id") gameId: String): BaseResponse<AddsGoodsInfoBean>

    @GET("goods/editInfo")
    suspend fun getEditGoodsInfo(@Query("goods_id") goodsId: String): BaseResponse<EditGoodsInfoBean>

    // listing
    @GET("config/get")
    suspend fun getConfig(@Query("type") type: String): BaseResponse<ConfigBean>

    @GET("config/copywriting")
    suspend fun getConfigCopyWriting(@Query("key") key: String): BaseResponse<CopyWritingBean>

    /** The seller's payout for a price, after the platform fee. */
    @GET("goods/reckonPay")
    suspend fun reckonPay(@Query("price") price: String): BaseResponse<String>

    @POST("goods/submit")
    suspend fun submitGoods(@Body params: EditGoodsUploadParams): BaseResponse<Any?>

    /** valueList: JSON object of item_value_id to the text value, or 1 for a chosen option. */
    @GET("goods/similar")
    suspend fun similarSecondGoods(
        @Query("server_id") serverId: String, @Query("price") price: String,
        @Query("game_id") gameId: String, @Query("role_id") roleId: String,
        @Query("goods_id") goodsId: String, @Query("region_id") regionId: String,
        @Query("valueList") valueList: String
    ): BaseResponse<SimilarGoodsBean>

    /** ids: JSON array of goods ids. */
    @GET("goods/byIds")
    suspend fun goodsByIds(@Query("ids") ids: String): BaseResponse<List<SimilarGoodsBean.GoodsList>>

    @GET("user/headInfo")
    suspend fun userById(@Query("user_id") userId: String): BaseResponse<UserHeadInfoBean>

    /** game: "hp" (game 36) or "wz" (game 33); a goods id of 0 reserves a new one. */
    @GET("account/{game}/qrCode")
    suspend fun qrCode(
        @Path("game") game: String, @Query("game_id") gameId: String,
        @Query("account_type") accountType: Int, @Query("goods_id") goodsId: String?
    ): BaseResponse<WZQrCodeBean>

    @POST("account/{game}/submit")
    suspend fun submitQrcode(@Path("game") game: String, @Body params: WzQrcodeParam): BaseResponse<SubmitWZQrCodeBean>

    @GET("user/idCardInfo")
    suspend fun getUserIDCardInfo(): BaseResponse<RealNameBean>

    @FormUrlEncoded
    @POST("esign/psnAuthUrl")
    suspend fun psnAuthUrl(
        @Field("psn_account") account: String, @Field("psn_name") name: String,
        @Field("psn_id_card") idCard: String
    ): BaseResponse<PsnAuthUrlBean>
}
