package com.valneria.base.http

/** Backend calls that answer the envelope whatever its code (for handleRequest). */
class DataRepository {

    private val api get() = HttpClient.apiService

    suspend fun idCardVerify(name: String, idCard: String, mode: Int): BaseResponse<Any?> =
        envelope { api.idCardVerify(name, idCard, mode) }

    private suspend fun <T> envelope(call: suspend () -> BaseResponse<T>): BaseResponse<T> =
        try {
            call()
        } catch (e: ApiException) {
            BaseResponse(e.code, e.message, null)
        }
}
