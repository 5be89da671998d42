package com.valneria.base.http

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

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
}
